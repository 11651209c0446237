/*
 * Holds the follows screen's MVI state: the loaded list wrapper, which may be null, and a fetching
 * flag. Equality and hashing cover both fields, so a state with the same wrapper and flag is equal
 * to the current one.
 */
package app.follows;

import kotlin.jvm.internal.Intrinsics;
import app.profile.model2.FollowsListModelWrapper;
import dialog.MviState;

public final class FollowsState implements MviState {
    public final FollowsListModelWrapper followsListModelWrapper;
    public final boolean fetching;

    public FollowsState(FollowsListModelWrapper followsListModelWrapper, boolean fetching) {
        this.followsListModelWrapper = followsListModelWrapper;
        this.fetching = fetching;
    }

    // Bit 2 of the mask makes fetching fall back to false
    public FollowsState(boolean fetching, int mask) {
        // For example, FollowsState(true, 2) and FollowsState(true, 3) both give a null wrapper
        // with fetching false, while FollowsState(true, 0) keeps fetching true.
        this(null, (mask & 2) != 0 ? false : fetching);
    }

    public FollowsState() {
        // Mask 3 includes bit 2, so the empty state has no list and fetching false.
        this(false, 3);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FollowsState)) {
            return false;
        }
        FollowsState followsState = (FollowsState) obj;
        if (!Intrinsics.areEqual(this.followsListModelWrapper, followsState.followsListModelWrapper)) {
            return false;
        }
        return this.fetching == followsState.fetching;
    }

    public int hashCode() {
        // A null wrapper counts as 0; with fetching true the hash is wrapperHash * 31 + 1, and
        // with fetching false it is wrapperHash * 31.
        int hashCode = (this.followsListModelWrapper == null ? 0 : this.followsListModelWrapper.hashCode()) * 31;
        int fetching = this.fetching ? 1 : 0;
        return hashCode + (fetching != 0 ? 1 : fetching);
    }

    public String toString() {
        return "State(followsListModelWrapper=" + this.followsListModelWrapper + ", fetching=" + this.fetching + ')';
    }
}
