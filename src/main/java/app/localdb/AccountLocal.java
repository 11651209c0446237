/*
 * An immutable Room entity for the stored account: sixteen columns with uid as the primary key.
 * The constructor rejects null for every string parameter, and equals, hashCode and toString cover
 * all sixteen fields. The insertion adapter writes the fields in declaration order, and getAccount
 * reads them back by the same column positions. Adding or reordering a field therefore needs
 * matching changes in both places, and a schema change needs a Migration.
 */
package app.localdb;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.Intrinsics;

@Entity
public final class AccountLocal {

    /**
     * Because uid is the primary key, insertAccount replaces any row with the same uid instead of
     * adding a second one.
     */
    @PrimaryKey
    @ColumnInfo(name = "uid")
    @NonNull
    public final String uid;

    @ColumnInfo(name = "accessToken")
    @NonNull
    public final String accessToken;

    @ColumnInfo(name = "refreshToken")
    @NonNull
    public final String refreshToken;

    @ColumnInfo(name = "avatar")
    @NonNull
    public final String avatar;

    @ColumnInfo(name = "nickname")
    @NonNull
    public final String nickname;

    @ColumnInfo(name = "refererSite")
    @NonNull
    public final String refererSite;

    /**
     * Being primitive, gender is always bound as an integer and has no null form.
     */
    @ColumnInfo(name = "gender")
    public final int gender;

    @ColumnInfo(name = "city")
    @NonNull
    public final String city;

    @ColumnInfo(name = "mobile")
    @NonNull
    public final String mobile;

    @ColumnInfo(name = "age")
    public final int age;

    @ColumnInfo(name = "birthday")
    @NonNull
    public final String birthday;

    @ColumnInfo(name = "registerTime")
    public final long registerTime;

    /**
     * Both flags are stored in integer columns as 1 or 0.
     */
    @ColumnInfo(name = "isOldUser")
    public final boolean isOldUser;

    @ColumnInfo(name = "examinable")
    public final boolean examinable;

    /**
     * The empty-string default matches the DEFAULT '' in the 2-to-3 migration, so rows that
     * already existed get an empty bio rather than breaking NOT NULL. Room compares the declared
     * schema with the migrated one, so the two defaults must agree.
     */
    @ColumnInfo(name = "bio", defaultValue = "")
    @NonNull
    public final String bio;

    @ColumnInfo(name = "underReviewAvatar", defaultValue = "")
    @NonNull
    public final String underReviewAvatar;

    public AccountLocal(@NonNull String uid, @NonNull String accessToken, @NonNull String refreshToken,
                        @NonNull String avatar, @NonNull String nickname, @NonNull String refererSite,
                        int gender, @NonNull String city, @NonNull String mobile, int age, @NonNull String birthday,
                        long registerTime, boolean isOldUser, boolean examinable, @NonNull String bio,
                        @NonNull String underReviewAvatar) {
        // Each check throws, naming the parameter, before any field is assigned, so a partly built
        // object is never produced.
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        Intrinsics.checkNotNullParameter(refererSite, "refererSite");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(birthday, "birthday");
        Intrinsics.checkNotNullParameter(bio, "bio");
        Intrinsics.checkNotNullParameter(underReviewAvatar, "underReviewAvatar");

        this.uid = uid;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.avatar = avatar;
        this.nickname = nickname;
        this.refererSite = refererSite;
        this.gender = gender;
        this.city = city;
        this.mobile = mobile;
        this.age = age;
        this.birthday = birthday;
        this.registerTime = registerTime;
        this.isOldUser = isOldUser;
        this.examinable = examinable;
        this.bio = bio;
        this.underReviewAvatar = underReviewAvatar;
    }

    @Override
    public final int hashCode() {
        // Folds all sixteen fields with multiplier 31 in declaration order; booleans add 1 or 0
        // and int overflow wraps. Example: two accounts that differ only in examinable have hashes
        // 31 apart, because only underReviewAvatar is folded after it.
        return ((((((((((((((this.uid.hashCode() * 31 + this.accessToken.hashCode()) * 31 + this.refreshToken.hashCode()) * 31 + this.avatar.hashCode()) * 31 + this.nickname.hashCode()) * 31 + this.refererSite.hashCode()) * 31 + this.gender) * 31 + this.city.hashCode()) * 31 + this.mobile.hashCode()) * 31 + this.age) * 31 + this.birthday.hashCode()) * 31 + Long.hashCode(this.registerTime)) * 31 + (this.isOldUser ? 1 : 0)) * 31 + (this.examinable ? 1 : 0)) * 31 + this.bio.hashCode()) * 31 + this.underReviewAvatar.hashCode();
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, the access and refresh tokens included.
        return "AccountLocal(" +
                "uid=" + this.uid +
                ", accessToken=" + this.accessToken +
                ", refreshToken=" + this.refreshToken +
                ", avatar=" + this.avatar +
                ", nickname=" + this.nickname +
                ", refererSite=" + this.refererSite +
                ", gender=" + this.gender +
                ", city=" + this.city +
                ", mobile=" + this.mobile +
                ", age=" + this.age +
                ", birthday=" + this.birthday +
                ", registerTime=" + this.registerTime +
                ", isOldUser=" + this.isOldUser +
                ", examinable=" + this.examinable +
                ", bio=" + this.bio +
                ", underReviewAvatar=" +  this.underReviewAvatar +
                ")";
    }

    @Override
    public final boolean equals(Object other) {
        // The identity shortcut comes first. instanceof is false for null, so equals(null) returns
        // false.
        if (this == other) return true;
        if (!(other instanceof AccountLocal)) return false;
        var that = (AccountLocal) other;
        // Strings are compared with Intrinsics.areEqual and primitives with ==. The same sixteen
        // fields feed hashCode, so equal accounts hash equally.
        return Intrinsics.areEqual(this.uid, that.uid)
                && Intrinsics.areEqual(this.accessToken, that.accessToken)
                && Intrinsics.areEqual(this.refreshToken, that.refreshToken)
                && Intrinsics.areEqual(this.avatar, that.avatar)
                && Intrinsics.areEqual(this.nickname, that.nickname)
                && Intrinsics.areEqual(this.refererSite, that.refererSite)
                && this.gender == that.gender
                && Intrinsics.areEqual(this.city, that.city)
                && Intrinsics.areEqual(this.mobile, that.mobile)
                && this.age == that.age
                && Intrinsics.areEqual(this.birthday, that.birthday)
                && this.registerTime == that.registerTime
                && this.isOldUser == that.isOldUser
                && this.examinable == that.examinable
                && Intrinsics.areEqual(this.bio, that.bio)
                && Intrinsics.areEqual(this.underReviewAvatar, that.underReviewAvatar);
    }
}
