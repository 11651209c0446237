/*
 * Defines a closed set of events for an ad slot: Empty is a stateless singleton, and AdLoaded
 * carries the loaded view and its placement string. AdLoaded compares by value, so two events with
 * equal view and placement are equal.
 */
package app.ads9;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public interface AdEvent {

    final class Empty implements AdEvent {
        public static final Empty INSTANCE = new Empty();
    }

    final class AdLoaded implements AdEvent {

        public final View info;
        public final String placement;

        public AdLoaded(View info, String placement) {
            this.info = info;
            this.placement = placement;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AdLoaded)) {
                return false;
            }
            AdLoaded adLoaded = (AdLoaded) obj;
            if (!Intrinsics.areEqual(info, adLoaded.info)) {
                return false;
            }
            return Intrinsics.areEqual(placement, adLoaded.placement);
        }

        /**
         * Computes view*31 + placement, with each null field counting as 0, so an event with both
         * fields null hashes to 0.
         */
        @Override
        public final int hashCode() {
            View view = info;
            int iHashCode = view == null ? 0 : view.hashCode();
            String str = placement;
            return (iHashCode * 31) + (str != null ? str.hashCode() : 0);
        }

        public final String toString() {
            return "OnAdLoaded(info=" + info + ", placement=" + placement + ")";
        }
    }
}
