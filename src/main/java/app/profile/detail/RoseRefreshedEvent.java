/*
 * Effect carrying the rose count text and whether to show the rose dot; two events are equal only
 * when both values match.
 */
package app.profile.detail;

import dialog.MviEffect;
import kotlin.jvm.internal.Intrinsics;

public final class RoseRefreshedEvent implements MviEffect {
   public final String roseCount;
   public final boolean showRoseDot;

   public RoseRefreshedEvent(String roseCount, boolean showRoseDot) {
      // roseCount must be non-null, which lets hashCode call it directly.
      Intrinsics.checkNotNullParameter(roseCount, "roseCount");
      this.roseCount = roseCount;
      this.showRoseDot = showRoseDot;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof RoseRefreshedEvent)) {
         return false;
      }
      RoseRefreshedEvent event = (RoseRefreshedEvent) other;
      if (!Intrinsics.areEqual(this.roseCount, event.roseCount)) {
         return false;
      }
      return this.showRoseDot == event.showRoseDot;
   }

   @Override
   public int hashCode() {
      // Combines both fields with multiplier 31; for example, roseCount.hashCode() * 31 + 1 when
      // the dot is shown.
      return this.roseCount.hashCode() * 31 + (this.showRoseDot ? 1 : 0);
   }

   @Override
   public String toString() {
      return "RoseRefreshed(roseCount=" + this.roseCount + ", showRoseDot=" + this.showRoseDot + ")";
   }
}
