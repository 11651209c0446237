/*
 * Immutable, serializable identity of a target: a uid, a nickname and a small avatar string. The
 * constructor null-checks all three before assigning, so the direct hashCode calls on uid and
 * avatarSmall cannot meet null. Equality, hashing and the text form all use the three fields, and
 * getters expose uid and nickname.
 */
package app.content.model;

import java.io.Serializable;

import androidx.constraintlayout.core.a_2;

import kotlin.jvm.internal.Intrinsics;
import text.Strings;

public final class TargetInfo implements Serializable {

    private final String avatarSmall;

    private final String nickname;

    private final String uid;

    public TargetInfo(String uid, String nickname, String avatarSmall) {
        // Checks run in parameter order before any assignment, so a null argument throws without
        // leaving a partly built object.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uid, "uid"); kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nickname, "nickname"); kotlin.jvm.internal.Intrinsics.checkNotNullParameter(avatarSmall, "avatarSmall");
        this.uid = uid;
        this.nickname = nickname;
        this.avatarSmall = avatarSmall;
    }

    @Override
    public final int hashCode() {
        // The avatarSmall hash is added to a value built from the uid hash times 31 combined with
        // nickname.
        return this.avatarSmall.hashCode() + a_2.a(this.nickname, this.uid.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        String uid = this.uid;
        String nickname = this.nickname;
        String avatarSmall = this.avatarSmall;
        return android.support.v4.media.a_2.g(Strings.builderOf("TargetInfo(uid=", uid, ", nickname=", nickname, ", avatarSmall="), avatarSmall, ")");
    }

    public final String getNickname() {
        return this.nickname;
    }

    public final String getUid() {
        return this.uid;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TargetInfo)) {
            return false;
        }
        TargetInfo targetInfo = (TargetInfo) other;
        // Any one of the three strings differing makes the two targets unequal.
        if (!Intrinsics.areEqual(this.uid, targetInfo.uid) || !Intrinsics.areEqual(this.nickname, targetInfo.nickname) || !Intrinsics.areEqual(this.avatarSmall, targetInfo.avatarSmall)) {
            return false;
        }
        return true;
    }
}
