/*
 * Immutable page of followed users: the list of entries, whether more pages remain, and the
 * non-null id that marks the end of this page. The same list reference is stored in both items and
 * data, and equality, hashing and toString read only data.
 */
package app.profile.model2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FollowsListModel {

    public final List<FollowsModel> items;

    public final List<FollowsModel> data;

    public final boolean hasMore;

    @NotNull
    public final String lastId;

    /**
     * The raw List parameter is assigned to both fields as is, so later changes to the caller's
     * list show through both.
     */
    public FollowsListModel(@NotNull String lastId, List items, boolean hasMore) {
        Intrinsics.checkNotNullParameter(lastId, "lastId");
        this.items = items;
        this.data = items;
        this.hasMore = hasMore;
        this.lastId = lastId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FollowsListModel)) {
            return false;
        }
        FollowsListModel other = (FollowsListModel) o;
        if (!Intrinsics.areEqual(this.data, other.data)) {
            return false;
        }
        if (this.hasMore != other.hasMore) {
            return false;
        }
        return Intrinsics.areEqual(this.lastId, other.lastId);
    }

    @Override
    public final int hashCode() {
        int result = (this.data.hashCode() * 31 + (this.hasMore ? 1 : 0)) * 31;
        return this.lastId.hashCode() + result;
    }

    @NotNull
    public String toString() {
        return "FollowsListModel(data=" + this.data + ", hasMore=" + this.hasMore + ", lastId=" + this.lastId + ')';
    }
}
