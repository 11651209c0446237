/*
 * Immutable, serializable pair of a search string and a flag telling whether it was picked from
 * the search history. It travels inside SearchIntent.SearchKey and
 * SearchKeyResult.SearchKeySuccess, and equality and hashing cover both fields.
 */
package app.search;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class SearchKeyModel implements Serializable {
    private final String key;
    private final boolean isHistory;

    public SearchKeyModel(String key, boolean isHistory) {
        // key must be non-null because hashCode calls key.hashCode() directly.
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.isHistory = isHistory;
    }

    public final String getKey() {
        return this.key;
    }

    public final boolean isHistory() {
        return this.isHistory;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SearchKeyModel)) return false;
        SearchKeyModel that = (SearchKeyModel) other;
        if (!Intrinsics.areEqual(this.key, that.key)) return false;
        if (this.isHistory != that.isHistory) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: key "a" hashes to 97, so result is 3007. The history flag adds 1, giving 3008
        // for a history pick and 3007 otherwise.
        int result = this.key.hashCode() * 31;
        int historyHash = this.isHistory ? 1 : 0;
        // The conditional yields historyHash unchanged, so the flag contributes exactly 0 or 1.
        return result + (historyHash != 0 ? 1 : historyHash);
    }

    @Override
    public final String toString() {
        return "SearchKeyModel(key=" + this.key + ", isHistory=" + this.isHistory + ")";
    }
}
