/*
 * Serializable user profile record. The uid is fixed at construction, and the other five fields
 * can be changed through setters. equals and hashCode both use all six fields, so two records with
 * the same values compare and hash alike, and toString lists the fields in a fixed order.
 */
package profile2;

import text.Strings;

import androidx.appcompat.widget.l_2;
import androidx.constraintlayout.core.a_2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class UserBasicInfo implements Serializable {
    private String avatar;
    private String bio;
    private String birthday;
    private int gender;
    private final String uid;
    private String userName;

    /**
     * The parameters come in the order gender, uid, avatar, userName, bio, birthday, which differs
     * from the field order. checkNotNullParameter throws if any string argument is null.
     */
    public UserBasicInfo(int gender, String uid, String avatar, String userName, String bio, String birthday) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(userName, "userName");
        Intrinsics.checkNotNullParameter(bio, "bio");
        Intrinsics.checkNotNullParameter(birthday, "birthday");
        this.uid = uid;
        this.avatar = avatar;
        this.userName = userName;
        this.bio = bio;
        this.gender = gender;
        this.birthday = birthday;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final String getBio() {
        return this.bio;
    }

    public final String getBirthday() {
        return this.birthday;
    }

    public final int getGender() {
        return this.gender;
    }

    public final String getUid() {
        return this.uid;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final void setAvatar(String avatar) {
        Intrinsics.checkNotNullParameter(avatar, "<set-?>");
        this.avatar = avatar;
    }

    /**
     * Unlike the neighbouring String setters, this one runs no null check on its argument.
     */
    public final void setBio(String bio) {
        this.bio = bio;
    }

    public final void setBirthday(String birthday) {
        Intrinsics.checkNotNullParameter(birthday, "<set-?>");
        this.birthday = birthday;
    }

    public final void setGender(int gender) {
        this.gender = gender;
    }

    public final void setUserName(String userName) {
        Intrinsics.checkNotNullParameter(userName, "<set-?>");
        this.userName = userName;
    }

    /**
     * builderOf is passed the uid and avatar parts, l_2.s is passed the userName and bio parts,
     * and the remaining parts are appended here. The result reads uid, avatar, userName, bio,
     * gender, birthday in that order.
     */
    @Override
    public final String toString() {
        String uid = this.uid;
        String avatar = this.avatar;
        String userName = this.userName;
        String bio = this.bio;
        int gender = this.gender;
        String birthday = this.birthday;
        StringBuilder builder = Strings.builderOf("UserBasicInfo(uid=", uid, ", avatar=", avatar, ", userName=");
        l_2.s(builder, userName, ", bio=", bio, ", gender=");
        builder.append(gender);
        builder.append(", birthday=");
        builder.append(birthday);
        builder.append(")");
        return builder.toString();
    }

    /**
     * The uid hash is the seed. avatar, userName and bio are each passed to a_2.a together with
     * the running value and 31. gender is then added, the sum is multiplied by 31, and the
     * birthday hash is added last. For example, a running value of 10 with gender 2 gives (10 + 2)
     * * 31 = 372 before birthday is added.
     */
    @Override
    public final int hashCode() {
        int hash = this.uid.hashCode() * 31;
        int withAvatar = a_2.a(this.avatar, hash, 31);
        int withUserName = a_2.a(this.userName, withAvatar, 31);
        int withGender = (a_2.a(this.bio, withUserName, 31) + this.gender) * 31;
        return this.birthday.hashCode() + withGender;
    }

    /**
     * Compares exactly the fields that hashCode mixes, so equal objects hash alike. Strings go
     * through Intrinsics.areEqual, which tolerates null, and gender is compared as an int. The
     * first difference returns false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserBasicInfo)) {
            return false;
        }
        UserBasicInfo userBasicInfo = (UserBasicInfo) obj;
        if (!Intrinsics.areEqual(this.uid, userBasicInfo.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatar, userBasicInfo.avatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userName, userBasicInfo.userName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bio, userBasicInfo.bio)) {
            return false;
        }
        if (this.gender != userBasicInfo.gender) {
            return false;
        }
        if (Intrinsics.areEqual(this.birthday, userBasicInfo.birthday)) {
            return true;
        }
        return false;
    }
}
