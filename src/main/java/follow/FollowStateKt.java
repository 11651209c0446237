/*
 * Helpers over FollowState: one reduces it to a followed flag, the other to a numeric code. Both
 * reject null and throw if an unhandled constant reaches the switch.
 */
package follow;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class FollowStateKt {

    public static final boolean isFollowed(FollowState followState) {
        Intrinsics.checkNotNullParameter(followState, "<this>");
        switch (followState) {
            case UNFOLLOW:
            case FOLLOWING:
                return false;
            case FOLLOWED:
                return true;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Codes are not in declaration order: UNFOLLOW 0, FOLLOWED 1, FOLLOWING 2, so the ordinal
     * cannot stand in for this value.
     */
    public static final int toCode(FollowState followState) {
        Intrinsics.checkNotNullParameter(followState, "<this>");
        switch (followState) {
            case UNFOLLOW:
                return 0;
            case FOLLOWING:
                return 2;
            case FOLLOWED:
                return 1;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
