/*
 * Holds the following and follower counts as strings, with value equality over both fields.
 * FollowsViewModel2 keeps the current pair in LiveData, and FollowCountObserver shows
 * followingCount in the tab title.
 */
package app.follows;

import androidx.appcompat.widget.l_2;

import kotlin.jvm.internal.Intrinsics;

public final class FollowsCount {
    public final String followerCount;
    public final String followingCount;

    /**
     * The parameter order is following first, then follower, which is the reverse of the field
     * order.
     */
    public FollowsCount(String followingCount, String followerCount) {
        this.followingCount = followingCount;
        this.followerCount = followerCount;
    }

    public String toString() {
        return l_2.h("FollowsCount(followingCount=", this.followingCount, ", followerCount=", this.followerCount, ")");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FollowsCount)) {
            return false;
        }
        FollowsCount followsCount = (FollowsCount) obj;
        // Two counts are equal only when both strings match, compared null-safely with
        // Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.followingCount, followsCount.followingCount)) {
            return false;
        }
        return Intrinsics.areEqual(this.followerCount, followsCount.followerCount);
    }

    public int hashCode() {
        // hashCode calls hashCode on both strings directly, so both must be non-null. For example,
        // with following "3" and follower "5" the result is "3".hashCode() * 31 + "5".hashCode().
        return (this.followingCount.hashCode() * 31) + this.followerCount.hashCode();
    }
}
