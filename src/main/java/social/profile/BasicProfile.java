/*
 * Immutable profile snapshot: a user id, nickname, avatar and whether that user is followed.
 * Equality covers all four fields. The masked constructors fill each masked string with an empty
 * value. hashCode calls uid.hashCode() directly, so uid must be non-null for hashing.
 */
package social.profile;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class BasicProfile implements Serializable {
    private final String uid;
    private final String nickname;
    private final String avatar;
    private final boolean followed;

    public BasicProfile(final String uid, final String nickname, final String avatar, final boolean followed) {
        this.uid = uid;
        this.nickname = nickname;
        this.avatar = avatar;
        this.followed = followed;
    }

    // Set bits in mask replace uid (1), nickname (2) and avatar (4) with empty strings
    public BasicProfile(final String uid, final int mask) {
        // With a bit clear, uid keeps the given value but nickname and avatar stay null. Example:
        // mask 1 gives ("", null, null, false) and mask 6 gives (uid, "", "", false). followed is
        // false for every mask.
        this((mask & 1) != 0 ? "" : uid, (mask & 2) != 0 ? "" : null, (mask & 4) == 0 ? null : "", false);
    }

    public BasicProfile() {
        // Mask 15 sets bits 1, 2 and 4, so all three strings are empty and followed is false. Its
        // 8 bit isn't read by the masked constructor.
        this(null, 15);
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isFollowed() {
        return followed;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUid() {
        return uid;
    }

    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BasicProfile)) {
            return false;
        }
        final BasicProfile basicProfile = (BasicProfile) other;
        if (!Intrinsics.areEqual(this.uid, basicProfile.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nickname, basicProfile.nickname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatar, basicProfile.avatar)) {
            return false;
        }
        final boolean followed = this.followed;
        final boolean followed2 = basicProfile.followed;
        if (followed != followed2) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes uid times 31 and folds in nickname and avatar through a_2.a. It then adds 1 when
        // followed.
        return androidx.constraintlayout.core.a_2.a(this.avatar, androidx.constraintlayout.core.a_2.a(this.nickname, this.uid.hashCode() * 31, 31), 31) + (this.followed ? 1 : 0);
    }

    public String toString() {
        final String s = this.uid;
        final String s2 = this.nickname;
        final String s3 = this.avatar;
        final boolean followed = this.followed;
        final StringBuilder sb = new StringBuilder();
        sb.append("BasicProfile(uid=");
        sb.append(s);
        sb.append(", nickname=");
        sb.append(s2);
        sb.append(", avatar=");
        sb.append(s3);
        sb.append(", followed=");
        sb.append(followed);
        sb.append(")");
        return sb.toString();
    }
}
