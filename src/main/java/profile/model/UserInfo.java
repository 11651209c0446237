/*
 * Carries one user's profile details: avatarLarge, avatarSmall and underReviewAvatar strings,
 * nickname, sign, birthday and gender, a nullable Integer isFollowed and a nullable Long
 * rose_coin_cnt. equals compares all nine fields in a fixed order, hashCode folds the same nine in
 * that order, and toString prints them under the UserInfo label. Getters cover every field except
 * avatarLarge.
 */
package profile.model;

import androidx.appcompat.widget.l_2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class UserInfo implements Serializable {
   private String avatarLarge;
   private String avatarSmall;
   private String birthday;
   private String gender;
   /**
    * Boxed Integer, so it can be null; equals treats null as equal only to null and hashCode
    * counts it as 0.
    */
   private Integer isFollowed;
   private String nickname;
   private Long rose_coin_cnt;
   private String sign;
   private String underReviewAvatar;

   public final int hashCode() {
      // Hashing runs avatarLarge, avatarSmall, underReviewAvatar, nickname, isFollowed, sign,
      // birthday, gender, rose_coin_cnt, the same order equals uses, so equal objects produce the
      // same hash.
      int result = androidx.constraintlayout.core.a_2.a(this.avatarSmall, this.avatarLarge.hashCode() * 31, 31);
      String underReviewAvatar = this.underReviewAvatar;
      // Pre-set to 0 so a null rose_coin_cnt adds nothing to the final sum.
      int roseCoinCntHash = 0;
      int underReviewAvatarHash;
      // underReviewAvatar, isFollowed, sign, birthday, gender and rose_coin_cnt each contribute 0
      // when null, so an absent value still gives a defined hash.
      if (underReviewAvatar == null) {
         underReviewAvatarHash = 0;
      } else {
         underReviewAvatarHash = underReviewAvatar.hashCode();
      }

      result = androidx.constraintlayout.core.a_2.a(this.nickname, (result + underReviewAvatarHash) * 31, 31);
      Integer isFollowed = this.isFollowed;
      int isFollowedHash;
      if (isFollowed == null) {
         isFollowedHash = 0;
      } else {
         isFollowedHash = isFollowed.hashCode();
      }

      // Each null-checked term is added and then multiplied by 31: a running result of 10 with
      // isFollowed = 1 (Integer hash 1) gives (10+1)*31 = 341.
      result = (result + isFollowedHash) * 31;
      String sign = this.sign;
      int signHash;
      if (sign == null) {
         signHash = 0;
      } else {
         signHash = sign.hashCode();
      }

      result = (result + signHash) * 31;
      String birthday = this.birthday;
      int birthdayHash;
      if (birthday == null) {
         birthdayHash = 0;
      } else {
         birthdayHash = birthday.hashCode();
      }

      result = (result + birthdayHash) * 31;
      String gender = this.gender;
      int genderHash;
      if (gender == null) {
         genderHash = 0;
      } else {
         genderHash = gender.hashCode();
      }

      result = (result + genderHash) * 31;
      Long roseCoinCnt = this.rose_coin_cnt;
      if (roseCoinCnt != null) {
         roseCoinCntHash = roseCoinCnt.hashCode();
      }

      // rose_coin_cnt is added last with no further multiply; Long.hashCode XORs the high and low
      // 32 bits, so a count of 5 contributes 5.
      return result + roseCoinCntHash;
   }

   public final String toString() {
      String avatarLarge = this.avatarLarge;
      String avatarSmall = this.avatarSmall;
      String underReviewAvatar = this.underReviewAvatar;
      String nickname = this.nickname;
      Integer isFollowed = this.isFollowed;
      String sign = this.sign;
      String birthday = this.birthday;
      String gender = this.gender;
      Long roseCoinCnt = this.rose_coin_cnt;
      StringBuilder builder = new StringBuilder("UserInfo(avatarLarge=");
      builder.append(avatarLarge);
      builder.append(", avatarSmall=");
      builder.append(avatarSmall);
      builder.append(", underReviewAvatar=");
      // Part of the text goes through l_2.s with the builder, a field value and the next labels;
      // the surrounding appends keep the field order that equals uses.
      l_2.s(builder, underReviewAvatar, ", nickname=", nickname, ", isFollowed=");
      builder.append(isFollowed);
      builder.append(", sign=");
      builder.append(sign);
      builder.append(", birthday=");
      l_2.s(builder, birthday, ", gender=", gender, ", rose_coin_cnt=");
      builder.append(roseCoinCnt);
      builder.append(")");
      return builder.toString();
   }

   public final String getAvatarSmall() {
      return this.avatarSmall;
   }

   public final String getBirthday() {
      return this.birthday;
   }

   public final String getGender() {
      return this.gender;
   }

   public final String getNickname() {
      return this.nickname;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserInfo)) {
         return false;
      } else {
         UserInfo that = (UserInfo)other;
         // avatarLarge is compared first and the method stops at the first mismatch; all nine
         // comparisons go through Intrinsics.areEqual and so accept nulls.
         if (!Intrinsics.areEqual(this.avatarLarge, that.avatarLarge)) {
            return false;
         } else if (!Intrinsics.areEqual(this.avatarSmall, that.avatarSmall)) {
            return false;
         } else if (!Intrinsics.areEqual(this.underReviewAvatar, that.underReviewAvatar)) {
            return false;
         } else if (!Intrinsics.areEqual(this.nickname, that.nickname)) {
            return false;
         } else if (!Intrinsics.areEqual(this.isFollowed, that.isFollowed)) {
            return false;
         } else if (!Intrinsics.areEqual(this.sign, that.sign)) {
            return false;
         } else if (!Intrinsics.areEqual(this.birthday, that.birthday)) {
            return false;
         } else if (!Intrinsics.areEqual(this.gender, that.gender)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.rose_coin_cnt, that.rose_coin_cnt);
         }
      }
   }

   public final Long getRoseCoinCnt() {
      return this.rose_coin_cnt;
   }

   public final String getSign() {
      return this.sign;
   }

   public final String getUnderReviewAvatar() {
      return this.underReviewAvatar;
   }

   public final Integer getIsFollowed() {
      return this.isFollowed;
   }
}
