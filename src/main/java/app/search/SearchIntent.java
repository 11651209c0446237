/*
 * Commands the search screen sends to SearchViewModel, which picks the work to launch with
 * instanceof checks on these subclasses. Initialize and LoadDefaults carry no data and are shared
 * singletons. ClearItem carries the history entry to remove, and SearchKey carries the typed key
 * with its history flag. The classes that carry data define value equality, so two intents built
 * from equal payloads compare and hash alike.
 */
package app.search;

import app.searchhistory.SearchHistory;

import dialog.MVIIntent;

import kotlin.jvm.internal.Intrinsics;

public abstract class SearchIntent implements MVIIntent {

    public static final class Initialize extends SearchIntent {
        /**
         * No equals override here, so instances compare by identity; using INSTANCE keeps every
         * Initialize equal to every other.
         */
        public static final Initialize INSTANCE = new Initialize();
    }

    public static final class ClearItem extends SearchIntent {
        public final SearchHistory model;

        public ClearItem(SearchHistory model) {
            // Rejects a null history entry at construction, so equals, hashCode and toString can
            // use model without null checks.
            Intrinsics.checkNotNullParameter(model, "model");
            this.model = model;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ClearItem)) return false;
            ClearItem that = (ClearItem) other;
            // Equality depends only on the carried entry and delegates to SearchHistory's equals.
            if (!Intrinsics.areEqual(this.model, that.model)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return this.model.hashCode();
        }

        @Override
        public final String toString() {
            return "ClearItem(model=" + this.model + ")";
        }
    }

    public static final class LoadDefaults extends SearchIntent {
        /**
         * Like Initialize, a stateless singleton that the view model matches by type.
         */
        public static final LoadDefaults INSTANCE = new LoadDefaults();
    }

    public static final class SearchKey extends SearchIntent {
        public final SearchKeyModel keyModel;

        public SearchKey(SearchKeyModel keyModel) {
            this.keyModel = keyModel;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SearchKey)) return false;
            SearchKey that = (SearchKey) other;
            if (!Intrinsics.areEqual(this.keyModel, that.keyModel)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Delegates to SearchKeyModel.hashCode, so intents for the same key and history flag
            // hash the same, matching equals.
            return this.keyModel.hashCode();
        }

        @Override
        public final String toString() {
            return "SearchKey(keyModel=" + this.keyModel + ")";
        }
    }
}
