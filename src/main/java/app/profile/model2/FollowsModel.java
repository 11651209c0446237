/*
 * Immutable entry for one user in a follows list. It holds id, avatar and nickname strings that
 * the constructor requires to be non-null, flags for whether the user is followed and whether a
 * follow control is shown, and a long timeline value. equals compares all six fields in order, and
 * hashCode folds the same six with the multiply-by-31 chain, so the two stay consistent.
 */
package app.profile.model2;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FollowsModel {

    @NotNull
    public final String uid;

    @NotNull
    public final String avatar;

    @NotNull
    public final String nickname;

    public final boolean followed;

    public final boolean showFollow;

    public final long timeline;

    public FollowsModel(@NotNull String uid, @NotNull String avatar, @NotNull String nickname, boolean followed, boolean showFollow, long timeline) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        this.uid = uid;
        this.avatar = avatar;
        this.nickname = nickname;
        this.followed = followed;
        this.showFollow = showFollow;
        this.timeline = timeline;
    }

    @Override
    public final int hashCode() {
        int result = this.uid.hashCode() * 31;
        result = (result + this.avatar.hashCode()) * 31;
        result = (result + this.nickname.hashCode()) * 31;
        // Booleans add 1 for true and 0 for false before the next multiply.
        result = (result + (this.followed ? 1 : 0)) * 31;
        result = (result + (this.showFollow ? 1 : 0)) * 31;
        // The long is folded by XOR of its high and low 32 bits, the same mixing as Long.hashCode.
        // For example, timeline 1L << 32 contributes 1 and timeline 5 contributes 5.
        return result + (int) (this.timeline ^ (this.timeline >>> 32));
    }

    @NotNull
    public String toString() {
        return "FollowsModel(uid=" + this.uid + ", avatar=" + this.avatar + ", nickname=" + this.nickname + ", followed=" + this.followed + ", showFollow=" + this.showFollow + ", timeline=" + this.timeline + ')';
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FollowsModel)) {
            return false;
        }
        FollowsModel other = (FollowsModel) o;
        if (!Intrinsics.areEqual(this.uid, other.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatar, other.avatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nickname, other.nickname)) {
            return false;
        }
        if (this.followed != other.followed) {
            return false;
        }
        if (this.showFollow != other.showFollow) {
            return false;
        }
        return this.timeline == other.timeline;
    }
}
