/*
 * Base type for the task screen's MVI state. Initial, held as a singleton, is its only defined
 * state.
 */
package app.task;

import dialog.MviState;

public abstract class MeldeTroState implements MviState {

    public final static class Initial extends MeldeTroState {

        /**
         * Initial does not override equals, so it compares by identity and INSTANCE should be
         * reused.
         */
        public static final Initial INSTANCE;

        static {
            INSTANCE = new Initial();
        }
    }
}
