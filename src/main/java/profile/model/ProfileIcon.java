/*
 * Describes one profile icon entry: text, link and icon strings plus a boolean redDot. equals
 * compares the four fields in the order text, link, icon, redDot, hashCode combines them in the
 * same order, and toString prints them under the Icon label.
 */
package profile.model;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileIcon implements Serializable {
   private String icon;
   private String link;
   /**
    * A primitive boolean, so it is never null; equals compares it with == and hashCode adds 1 for
    * true and 0 for false.
    */
   private boolean redDot;
   private String text;

   public final int hashCode() {
      // The a_2.a calls are nested: the text hash times 31 goes in with link, that result goes in
      // with icon, and redDot's 0 or 1 is added last.
      return androidx.constraintlayout.core.a_2.a(this.icon, androidx.constraintlayout.core.a_2.a(this.link, this.text.hashCode() * 31, 31), 31) + (this.redDot ? 1 : 0);
   }

   public final String toString() {
      String text = this.text;
      String link = this.link;
      String icon = this.icon;
      boolean redDot = this.redDot;
      StringBuilder builder = new StringBuilder("Icon(text=");
      builder.append(text);
      builder.append(", link=");
      builder.append(link);
      builder.append(", icon=");
      builder.append(icon);
      builder.append(", redDot=");
      builder.append(redDot);
      builder.append(")");
      return builder.toString();
   }

   public final String getIcon() {
      return this.icon;
   }

   public final String getLink() {
      return this.link;
   }

   public final boolean getRedDot() {
      return this.redDot;
   }

   public final String getText() {
      return this.text;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProfileIcon)) {
         return false;
      } else {
         ProfileIcon that = (ProfileIcon)other;
         // The three strings are compared null-tolerantly through Intrinsics.areEqual, and redDot
         // is compared last with a plain boolean check.
         if (!Intrinsics.areEqual(this.text, that.text)) {
            return false;
         } else if (!Intrinsics.areEqual(this.link, that.link)) {
            return false;
         } else if (!Intrinsics.areEqual(this.icon, that.icon)) {
            return false;
         } else {
            return this.redDot == that.redDot;
         }
      }
   }
}
