/*
 * Three one-off UI effects, each a single shared instance. None overrides equals, so they compare
 * by identity.
 */
package search.result;

import dialog.MviEffect;

public abstract class SearchEffect implements MviEffect {

    public static final class ShowToast extends SearchEffect {
        public static final ShowToast INSTANCE = new ShowToast();
    }

    public static final class NavigateBack extends SearchEffect {
        public static final NavigateBack INSTANCE = new NavigateBack();
    }

    public static final class ScrollToTop extends SearchEffect {
        public static final ScrollToTop INSTANCE = new ScrollToTop();
    }
}
