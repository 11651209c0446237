/*
 * Search screen states; Initial is the shared starting state wrapped by SearchViewState.
 */
package app.search;

import dialog.MviState;

public abstract class SearchState implements MviState {

    public static final class Initial extends SearchState {
        public static final Initial INSTANCE = new Initial();
    }
}
