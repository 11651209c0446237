/*
 * Lists the actions a banner area can receive. ShowBanner and CloseBanner are stateless
 * singletons, ToCheckIn carries a context and a badge flag, and ClickBanner carries a
 * BannerList.BannerItem. The two data-carrying variants compare by their fields; the singletons
 * compare by identity.
 */
package app.ads9;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public interface BannerAction {

    final class ShowBanner implements BannerAction {
        public static final ShowBanner INSTANCE = new ShowBanner();
    }

    final class ToCheckIn implements BannerAction {

        public final boolean showBadge;
        public final Context context;

        /**
         * The parameters come context first, then the flag, which is the reverse of the field and
         * toString order.
         */
        public ToCheckIn(Context context, boolean showBadge) {
            this.showBadge = showBadge;
            this.context = context;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ToCheckIn)) {
                return false;
            }
            ToCheckIn toCheckIn = (ToCheckIn) obj;
            if (showBadge != toCheckIn.showBadge) {
                return false;
            }
            return Intrinsics.areEqual(context, toCheckIn.context);
        }

        /**
         * Maps showBadge to 1 or 0 and returns context.hashCode() + flag*31, so a true badge adds
         * 31. Context must be non-null here.
         */
        @Override
        public final int hashCode() {
            boolean z = showBadge;
            int i = z ? 1 : 0;
            if (z) {
                i = 1;
            }
            return context.hashCode() + (i * 31);
        }

        @Override
        public final String toString() {
            return "ToCheckIn(showBadge=" + showBadge + ", context=" + context + ")";
        }
    }

    final class CloseBanner implements BannerAction {
        public static final CloseBanner INSTANCE = new CloseBanner();
    }

    final class ClickBanner implements BannerAction {
        public final BannerList.BannerItem item;

        public ClickBanner(BannerList.BannerItem item) {
            this.item = item;
        }

        /**
         * Delegates to BannerItem.equals, which ignores origin, so clicks on items that differ
         * only in origin are equal.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ClickBanner)) {
                return false;
            }
            return Intrinsics.areEqual(item, ((ClickBanner) obj).item);
        }

        /**
         * Needs a non-null item, because its hashCode is called directly.
         */
        @Override
        public final int hashCode() {
            return item.hashCode();
        }

        @Override
        public final String toString() {
            return "ClickBanner(item=" + item + ")";
        }
    }
}
