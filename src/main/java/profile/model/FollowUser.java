/*
 * Describes one user entry inside a FollowList: uid, avatarSmall and nickname strings plus an int
 * isMutualFollow value. equals compares the four fields in a fixed order, hashCode folds the same
 * four in that order, and toString prints them under the Follows label. A field added here has to
 * be added to both equals and hashCode, or equal objects could hash differently.
 */
package profile.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class FollowUser implements Serializable {
   private String avatarSmall;
   /**
    * Stored as an int, so equals compares it with != and hashCode adds it directly; any integer
    * value takes part, not only 0 and 1.
    */
   private int isMutualFollow;
   private String nickname;
   private String uid;

   public final int hashCode() {
      // The uid hash times 31 is passed with avatarSmall to a_2.a, then isMutualFollow is added
      // and the sum multiplied by 31 before the nickname hash is added; the order uid,
      // avatarSmall, isMutualFollow, nickname matches equals.
      return ((androidx.constraintlayout.core.a_2.a(this.avatarSmall, this.uid.hashCode() * 31, 31) + this.isMutualFollow) * 31) + this.nickname.hashCode();
   }

   public final String toString() {
      String uid = this.uid;
      String avatarSmall = this.avatarSmall;
      int isMutualFollow = this.isMutualFollow;
      String nickname = this.nickname;
      StringBuilder builder = new StringBuilder("Follows(uid=");
      builder.append(uid);
      builder.append(", avatarSmall=");
      builder.append(avatarSmall);
      builder.append(", isMutualFollow=");
      builder.append(isMutualFollow);
      builder.append(", nickname=");
      builder.append(nickname);
      builder.append(")");
      return builder.toString();
   }

   public final String getAvatarSmall() {
      return this.avatarSmall;
   }

   public final String getNickname() {
      return this.nickname;
   }

   public final String getUid() {
      return this.uid;
   }

   public final int getIsMutualFollow() {
      return this.isMutualFollow;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FollowUser)) {
         return false;
      } else {
         FollowUser that = (FollowUser)other;
         // uid is checked first and the method returns false at the first field that differs;
         // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals.
         if (!Intrinsics.areEqual(this.uid, that.uid)) {
            return false;
         } else if (!Intrinsics.areEqual(this.avatarSmall, that.avatarSmall)) {
            return false;
         } else if (this.isMutualFollow != that.isMutualFollow) {
            return false;
         } else {
            return Intrinsics.areEqual(this.nickname, that.nickname);
         }
      }
   }
}
