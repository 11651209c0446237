/*
 * Dialog states; DefaultState is the only variant and is shared as one instance.
 */
package app.task;

import dialog.MviState;

public abstract class TaskCompleteDialogState implements MviState {

    public static final class DefaultState extends TaskCompleteDialogState {

        /**
         * DefaultState does not override equals, so instances compare by identity; reusing this
         * one instance keeps TaskCompleteUiState equality true.
         */
        public static final DefaultState instance = new DefaultState();
    }
}
