/*
 * Models the states of a native ad view. Empty and Idle are stateless singletons, and AdViewLoaded
 * bundles the native view, an untyped payload object and its FeedAdExtra text. AdViewLoaded
 * compares field by field using null-safe equality.
 */
package app.ads9;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public interface AdViewEvent {

    final class Empty implements AdViewEvent {
        public static final Empty INSTANCE = new Empty();
    }

    final class Idle implements AdViewEvent {
        public static final Idle INSTANCE = new Idle();
    }

    final class AdViewLoaded implements AdViewEvent {

        public final View nativeView;


        public final Object obj;


        public final FeedAdExtra extra;

        /**
         * Arguments map in order to nativeView, obj and extra; the order of the assignments has no
         * effect.
         */
        public AdViewLoaded(View view, Object obj, FeedAdExtra feedAdExtra) {
            this.obj = obj;
            this.extra = feedAdExtra;
            this.nativeView = view;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AdViewLoaded)) {
                return false;
            }
            AdViewLoaded adViewLoaded = (AdViewLoaded) obj;
            if (!Intrinsics.areEqual(nativeView, adViewLoaded.nativeView)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.obj, adViewLoaded.obj)) {
                return false;
            }
            return Intrinsics.areEqual(extra, adViewLoaded.extra);
        }

        /**
         * Calls hashCode on all three fields directly, so hashing requires every field to be
         * non-null; the result is ((view*31 + obj)*31) + extra.
         */
        @Override
        public final int hashCode() {
            View view = nativeView;
            return this.extra.hashCode() + ((this.obj.hashCode() + (view.hashCode() * 31)) * 31);
        }

        @Override
        public final String toString() {
            // Prints with the OnAdLoaded prefix, the same prefix that AdEvent.AdLoaded uses.
            return "OnAdLoaded(nativeView=" + nativeView + ", obj=" + obj + ", extra=" + extra + ")";
        }
    }
}
