/*
 * Five singleton list modes for the view model. JunkAdapter filters rows in CategoriesOnly,
 * UnselectedItems and NonEmptyItems and shows the full list in Idle and Scanning, while
 * AdapterClickHandler handles selection only in UnselectedItems.
 */
package app.cleaner;

import dialog.MviState;

public interface ListMode extends MviState {

    final class CategoriesOnly implements ListMode {
        public static final CategoriesOnly INSTANCE = new CategoriesOnly();
    }

    final class Idle implements ListMode {
        public static final Idle INSTANCE = new Idle();
    }

    final class NonEmptyItems implements ListMode {
        public static final NonEmptyItems INSTANCE = new NonEmptyItems();
    }

    final class Scanning implements ListMode {
        public static final Scanning INSTANCE = new Scanning();
    }

    final class UnselectedItems implements ListMode {
        public static final UnselectedItems INSTANCE = new UnselectedItems();
    }
}
