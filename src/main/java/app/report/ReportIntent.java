/*
 * User actions the report screen sends to ReportContentViewModel.handleIntent. AddPic is a
 * singleton, RemovePic carries an adapter position, and Submit carries a mode plus code, type and
 * description strings. Both data-carrying intents compare by value.
 */
package app.report;

import dialog.MVIIntent;
import kotlin.jvm.internal.Intrinsics;

public abstract class ReportIntent implements MVIIntent {

   public static final class AddPic extends ReportIntent {
      public static final ReportIntent.AddPic INSTANCE = new ReportIntent.AddPic();
   }

   public static final class RemovePic extends ReportIntent {
      public final int position;

      public RemovePic(int position) {
         this.position = position;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ReportIntent.RemovePic)) {
            return false;
         } else {
            ReportIntent.RemovePic removePic = (ReportIntent.RemovePic)other;
            return this.position == removePic.position;
         }
      }

      public int hashCode() {
         // The position itself serves as the hash, which is consistent with equals.
         return this.position;
      }

      public String toString() {
         return android.support.v4.media.session.b_2.h("RemovePic(position=", this.position, ")");
      }
   }

   public static final class Submit extends ReportIntent {
      public final int mode;
      public final String code;
      public final String type;
      public final String desc;

      public Submit(int mode, String code, String type, String desc) {
         this.mode = mode;
         this.code = code;
         this.type = type;
         this.desc = desc;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ReportIntent.Submit)) {
            return false;
         } else {
            ReportIntent.Submit submit = (ReportIntent.Submit)other;
            // Fields are compared in declaration order, using null-safe equality for the strings.
            if (this.mode != submit.mode) {
               return false;
            } else if (!Intrinsics.areEqual(this.code, submit.code)) {
               return false;
            } else if (!Intrinsics.areEqual(this.type, submit.type)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.desc, submit.desc);
            }
         }
      }

      public int hashCode() {
         // mode * 31 seeds the combined hash; code and type are folded in through the helper, and
         // desc is added last.
         int result = this.mode * 31;
         result = androidx.constraintlayout.core.a_2.a(this.code, result, 31);
         result = androidx.constraintlayout.core.a_2.a(this.type, result, 31);
         // desc must be non-null here, because its hashCode is called directly while equals
         // tolerates null.
         result += this.desc.hashCode();
         return result;
      }

      public String toString() {
         int mode = this.mode;
         String code = this.code;
         String type = this.type;
         String desc = this.desc;
         return android.support.v4.media.d_2.i(new StringBuilder().append("Submit(mode=").append(mode)
                 .append(", code=").append(code).append(", type="), type, ", desc=", desc, ")");
      }
   }
}
