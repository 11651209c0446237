/*
 * Effects the search view model reports back to the screen after work finishes. ClearItemSuccess
 * names the removed history entry, SearchKeySuccess pairs a stored entry with the key that
 * produced it, GetDefaultConfigSuccess carries the loaded history list, and Idle is a singleton
 * with no payload. Each payload is null-checked in its constructor, and each class with data
 * defines equals, hashCode and toString over all its fields.
 */
package app.search;

import app.searchhistory.SearchHistory;

import dialog.MviEffect;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class SearchKeyResult implements MviEffect {

    public static final class ClearItemSuccess extends SearchKeyResult {
        public final SearchHistory model;

        public ClearItemSuccess(SearchHistory model) {
            // A null entry throws here, before the field is set.
            Intrinsics.checkNotNullParameter(model, "model");
            this.model = model;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ClearItemSuccess)) return false;
            ClearItemSuccess that = (ClearItemSuccess) other;
            if (!Intrinsics.areEqual(this.model, that.model)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return this.model.hashCode();
        }

        @Override
        public final String toString() {
            return "ClearItemSuccess(model=" + this.model + ")";
        }
    }

    public static final class SearchKeySuccess extends SearchKeyResult {
        public final SearchHistory model;
        public final SearchKeyModel keyModel;

        /**
         * Both parts are required; a null in either throws before any field is assigned.
         */
        public SearchKeySuccess(SearchHistory model, SearchKeyModel keyModel) {
            Intrinsics.checkNotNullParameter(model, "model");
            Intrinsics.checkNotNullParameter(keyModel, "keyModel");
            this.model = model;
            this.keyModel = keyModel;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SearchKeySuccess)) return false;
            SearchKeySuccess that = (SearchKeySuccess) other;
            if (!Intrinsics.areEqual(this.model, that.model)) return false;
            if (!Intrinsics.areEqual(this.keyModel, that.keyModel)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines the two hashes as model*31 + key. Example: a model hash of 2 and a key hash
            // of 3008 give 62 + 3008 = 3070; large values wrap around int silently.
            int result = this.model.hashCode() * 31;
            int keyHash = this.keyModel.hashCode();
            return result + keyHash;
        }

        @Override
        public final String toString() {
            return "SearchKeySuccess(model=" + this.model + ", keyModel=" + this.keyModel + ")";
        }
    }

    public static final class Idle extends SearchKeyResult {
        /**
         * Stateless effect with one shared instance, compared by identity.
         */
        public static final Idle INSTANCE = new Idle();
    }

    public static final class GetDefaultConfigSuccess extends SearchKeyResult {
        public final List<SearchHistory> histories;

        public GetDefaultConfigSuccess(List<SearchHistory> histories) {
            Intrinsics.checkNotNullParameter(histories, "histories");
            // The list reference is stored as given rather than rebuilt.
            this.histories = histories;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof GetDefaultConfigSuccess)) return false;
            GetDefaultConfigSuccess that = (GetDefaultConfigSuccess) other;
            // Delegates to List.equals, which matches element by element in order, so the same
            // entries in another order are not equal.
            if (!Intrinsics.areEqual(this.histories, that.histories)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // List.hashCode also depends on element order, which keeps it consistent with equals.
            return this.histories.hashCode();
        }

        @Override
        public final String toString() {
            return "GetDefaultConfigSuccess(histories=" + this.histories + ")";
        }
    }
}
