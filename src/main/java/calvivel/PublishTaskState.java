/*
 * MVI state for a publish task, whose only variant here is the shared Initial instance.
 */
package calvivel;

import dialog.MviState;

public abstract class PublishTaskState implements MviState {

    public static final class Initial extends PublishTaskState {

        public static final Initial INSTANCE = new Initial();
    }
}
