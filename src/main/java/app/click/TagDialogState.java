/*
 * An intent hierarchy for the tag dialog with one case, a stateless empty singleton.
 */
package app.click;

import dialog.MVIIntent;

public abstract class TagDialogState implements MVIIntent {

    public static final class EmptyState extends TagDialogState {
        public static final TagDialogState.EmptyState INSTANCE = new TagDialogState.EmptyState();
    }
}
