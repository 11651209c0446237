/*
 * Holds an account's identity, tokens and profile fields as a mutable value object; equals,
 * hashCode and toString cover all sixteen fields in declaration order. The constructor rejects
 * null for the eleven String parameters, but the fields are public and non-final, so those checks
 * hold only for the values passed at construction.
 */
package user.model;

import kotlin.jvm.internal.Intrinsics;

public final class AccountModel {
   public String uid;
   public String accessToken;
   public String refreshToken;
   public String avatar;
   public String nickname;
   public String regSource;
   public int gender;
   public String city;
   public String mobile;
   public int age;
   public String birthday;
   public long registerTime;
   public boolean isOldUser;
   public boolean examinable;
   public String bio;
   public String underReviewAvatar;

    public AccountModel(String uid, String accessToken, String refreshToken, String avatar, String nickname,
                        String regSource, int gender, String city, String mobile, int age, String birthday,
                        long registerTime, boolean isOldUser, boolean examinable, String bio, String underReviewAvatar) {
        // Intrinsics.checkNotNullParameter throws on a null argument and names it, so a null
        // String fails before any field is assigned. gender, age, registerTime and the two flags
        // are primitives and need no check.
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        Intrinsics.checkNotNullParameter(avatar, "avatar");
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        Intrinsics.checkNotNullParameter(regSource, "regSource");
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
        this.regSource = regSource;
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
        // Multiplies by 31 and adds each field from uid through mobile, with gender added as its
        // raw int. The String fields must stay non-null, because hashCode is called on each of
        // them.
        int result = ((((((((((((((((this.uid.hashCode() * 31) + this.accessToken.hashCode()) * 31) + this.refreshToken.hashCode()) * 31) + this.avatar.hashCode()) * 31) + this.nickname.hashCode()) * 31) + this.regSource.hashCode()) * 31) + this.gender) * 31) + this.city.hashCode()) * 31) + this.mobile.hashCode()) * 31;
        int age = this.age;

        // Continues with age, birthday, then registerTime via Long.hashCode (its two 32-bit halves
        // XORed, so 1L gives 1), then the two flags as 1 or 0, then bio. underReviewAvatar is
        // added last with no further multiply.
        return (((((((((((result + age) * 31) + this.birthday.hashCode()) * 31) + Long.hashCode(this.registerTime)) * 31) + (this.isOldUser ? 1 : 0)) * 31) + (this.examinable ? 1 : 0)) * 31) + this.bio.hashCode()) * 31 + this.underReviewAvatar.hashCode();
    }

    @Override
    public final String toString() {
        // Prints every field, tokens included, in declaration order inside "AccountModel(...)".
        return "AccountModel(uid=" + this.uid + ", accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ", avatar=" + this.avatar + ", nickname=" + this.nickname + ", regSource=" + this.regSource + ", gender=" + this.gender + ", city=" + this.city + ", mobile=" + this.mobile + ", age=" + this.age + ", birthday=" + this.birthday + ", registerTime=" + this.registerTime + ", isOldUser=" + this.isOldUser + ", examinable=" + this.examinable + ", bio=" + this.bio + ", underReviewAvatar=" + this.underReviewAvatar + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountModel)) {
            return false;
        }
        AccountModel accountModel = (AccountModel)obj;
        // Intrinsics.areEqual is a null-safe equals, so each comparison stays defined even if a
        // field is later set to null. The checks stop at the first field that differs.
        if (!Intrinsics.areEqual(this.uid, accountModel.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessToken, accountModel.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshToken, accountModel.refreshToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatar, accountModel.avatar)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nickname, accountModel.nickname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.regSource, accountModel.regSource)) {
            return false;
        }
        // gender and age are compared numerically, matching how hashCode adds their raw values.
        if (this.gender != accountModel.gender) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, accountModel.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mobile, accountModel.mobile)) {
            return false;
        }
        if (this.age!= accountModel.age) {
            return false;
        }
        if (!Intrinsics.areEqual(this.birthday, accountModel.birthday)) {
            return false;
        }
        if (!(this.registerTime == accountModel.registerTime)) {
            return false;
        }
        if (!(this.isOldUser == accountModel.isOldUser)) {
            return false;
        }
        if (!(this.examinable == accountModel.examinable)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bio, accountModel.bio)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.underReviewAvatar, accountModel.underReviewAvatar)) {
            return false;
        }
        return true;
    }

}
