/*
 * Two search states, loading and idle, each one shared instance compared by identity.
 */
package search.result;

import dialog.MviState;

public abstract class SearchState implements MviState {

    public static final class Loading extends SearchState {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Idle extends SearchState {
        public static final Idle INSTANCE = new Idle();
    }
}
