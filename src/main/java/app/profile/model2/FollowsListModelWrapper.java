/*
 * Carries the outcome of loading a follows page: a FollowsListModel on success or a
 * ThrowableSupplier on failure, either of which may be null. The masked constructor lets callers
 * drop either value by bit, and the no-arg constructor uses it to build a wrapper holding neither.
 */
package app.profile.model2;

import app.publish.error.ThrowableSupplier;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

/**
 * Description : 关注列表结果集实体
 */
public final class FollowsListModelWrapper {

    @Nullable
    public final FollowsListModel followsListModel;

    @Nullable
    public final ThrowableSupplier error;

    public FollowsListModelWrapper(@Nullable FollowsListModel followsListModel, @Nullable ThrowableSupplier error) {
        this.followsListModel = followsListModel;
        this.error = error;
    }

    /**
     * Bit 1 of mask forces followsListModel to null and bit 2 forces error to null, whatever was
     * passed.
     */
    public FollowsListModelWrapper(FollowsListModel followsListModel, ThrowableSupplier error, int mask) {
        // Example: mask 2 keeps followsListModel and drops error, giving a success-only wrapper.
        this((mask & 1) != 0 ? null : followsListModel, (mask & 2) != 0 ? null : error);
    }

    public FollowsListModelWrapper() {
        this(null, null, 3);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FollowsListModelWrapper)) {
            return false;
        }
        FollowsListModelWrapper other = (FollowsListModelWrapper) o;
        // Both comparisons go through Intrinsics.areEqual, so two nulls match.
        if (!Intrinsics.areEqual(this.followsListModel, other.followsListModel)) {
            return false;
        }
        return Intrinsics.areEqual(this.error, other.error);
    }

    @Override
    public final int hashCode() {
        // A null field contributes 0, so the empty wrapper from the no-arg constructor hashes to
        // 0.
        int result = (this.followsListModel == null ? 0 : this.followsListModel.hashCode()) * 31;
        return result + (this.error != null ? this.error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "FollowsListModelWrapper(followsListModel=" + this.followsListModel + ", error=" + this.error + ")";
    }
}
