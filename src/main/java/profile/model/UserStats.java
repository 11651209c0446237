/*
 * Holds fans, follows and likes values, all kept as strings, with value equality over the three, a
 * hash built in the same order and a toString labelled Stats.
 */
package profile.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class UserStats implements Serializable {
   /**
    * Kept as String rather than a number, so equals compares text: "10" and "010" are not equal.
    */
   private String fans;
   private String follows;
   private String likes;

   public final int hashCode() {
      // The fans hash times 31 goes to a_2.a with follows, and the likes hash is added last,
      // following the fans, follows, likes order that equals checks.
      return this.likes.hashCode() + androidx.constraintlayout.core.a_2.a(this.follows, this.fans.hashCode() * 31, 31);
   }

   public final String toString() {
      String fans = this.fans;
      String follows = this.follows;
      String likes = this.likes;
      StringBuilder builder = new StringBuilder("Stats(fans=");
      builder.append(fans);
      builder.append(", follows=");
      builder.append(follows);
      builder.append(", likes=");
      builder.append(likes);
      builder.append(")");
      return builder.toString();
   }

   public final String getFans() {
      return this.fans;
   }

   public final String getFollows() {
      return this.follows;
   }

   public final String getLikes() {
      return this.likes;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserStats)) {
         return false;
      } else {
         UserStats that = (UserStats)other;
         if (!Intrinsics.areEqual(this.fans, that.fans)) {
            return false;
         } else if (!Intrinsics.areEqual(this.follows, that.follows)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.likes, that.likes);
         }
      }
   }
}
