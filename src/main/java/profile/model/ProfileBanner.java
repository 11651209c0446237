/*
 * Pairs an img string with a link string, with value equality over both, a 31-based hash and a
 * text form built through l_2.h under the ProfileBanner label.
 */
package profile.model;

import androidx.appcompat.widget.l_2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileBanner implements Serializable {
   private String img;
   private String link;

   public final String toString() {
      return l_2.h("ProfileBanner(img=", this.img, ", link=", this.link, ")");
   }

   public final String getImg() {
      return this.img;
   }

   public final String getLink() {
      return this.link;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProfileBanner)) {
         return false;
      } else {
         ProfileBanner that = (ProfileBanner)other;
         if (!Intrinsics.areEqual(this.img, that.img)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.link, that.link);
         }
      }
   }

   /**
    * img is weighted by 31 and link added last, in the order equals compares them; swapping the
    * img and link values between two banners therefore usually changes the hash.
    */
   public final int hashCode() {
      return this.link.hashCode() + (this.img.hashCode() * 31);
   }
}
