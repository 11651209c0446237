/*
 * Three follow states; only FOLLOWED counts as followed in FollowStateKt.
 */
package follow;

public enum FollowState {
    UNFOLLOW, FOLLOWING, FOLLOWED
}
