/*
 * State type for MeldeTroViewModel. Its one state, Idle, is a shared singleton.
 */
package app.topic;

import dialog.MviState;

public abstract class MeldeTroState implements MviState {
    public static final class Idle extends MeldeTroState {
        public static final Idle INSTANCE = new Idle();
    }
}
