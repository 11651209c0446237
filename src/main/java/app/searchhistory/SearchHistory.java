/*
 * Room entity for one search-history row: the search text as primary key and the time it was last
 * used, with value equality over both fields.
 */
package app.searchhistory;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

@Entity
public final class SearchHistory {

    /**
     * As primary key, inserting the same text again replaces the earlier row; the constructor
     * rejects null.
     */
    @PrimaryKey @NotNull
    public String key;
    public long lastTime;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SearchHistory)) {
            return false;
        } else {
            SearchHistory history = (SearchHistory)other;
            if (!Intrinsics.areEqual(this.key, history.key)) {
                return false;
            } else {
                return this.lastTime == history.lastTime;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal entries hash alike; XOR-ing
        // the long's high half into its low half keeps all 64 bits in play.
        int keyHash = this.key.hashCode();
        long time = this.lastTime;
        return keyHash * 31 + (int)(time ^ time >>> 32);
    }

    @Override
    public final String toString() {
        return "SearchHistory(key=" + this.key + ", lastTime=" + this.lastTime + ")";
    }

    public SearchHistory(String key, long lastTime) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.lastTime = lastTime;
    }
}
