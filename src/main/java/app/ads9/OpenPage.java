/*
 * Describes a request to open an in-app page. An OpenPage pairs the fixed event name
 * "em.open_page" with a Page holding a name, a route, an optional active value and a fixed flag.
 * Seven shared constants, built when the class loads, cover the known routes and are handed out by
 * static getters. Both classes are Serializable value types whose equals, hashCode and toString
 * use every field.
 */
package app.ads9;

import kotlin.jvm.internal.Intrinsics;
import text.Strings;

import java.io.Serializable;

public final class OpenPage implements Serializable {
    public static final Companion Companion = new Companion();
    private final String event;
    private final Page data;

    public static final class Page implements Serializable {
        private final String name;
        private final String route;
        private final String active;
        private final boolean fixed;

        // Bit 1 of i selects the default name, bit 4 drops active.
        public Page(String route, String active, boolean z, int i) {
            // Name has no parameter of its own. It is PageTags.lastPageTag when bit 1 is set and
            // null otherwise, and the null check below then throws. So every caller must set bit
            // 1, as the constants here do with masks 1 and 5.
            String name = (i & 1) != 0 ? PageTags.lastPageTag : null;
            // Mask 5 forces active to null whatever was passed, while mask 1 keeps it, as with
            // "task" for TaskAmount.
            active = (i & 4) != 0 ? null : active;
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(route, "route");
            this.name = name;
            this.route = route;
            this.active = active;
            this.fixed = z;
        }

        public final String getName() {
            return this.name;
        }

        public final String getRoute() {
            return this.route;
        }

        @Override
        public boolean equals(Object other) {

            if (other instanceof Page) {
                Page page = (Page) other;
                // areEqual treats two null active values as equal, so pages built with mask 5
                // compare on name, route and fixed alone.
                if (!Intrinsics.areEqual(this.name, page.name)) return false;
                if (!Intrinsics.areEqual(this.route, page.route)) return false;
                if (!Intrinsics.areEqual(this.active, page.active)) return false;
                if (this.fixed != page.fixed) return false;

                return true;
            }
            return false;
        }

        @Override

        public int hashCode() {
            // Uses the same four fields as equals so equal pages hash alike. Route is folded in by
            // the shared helper, a null active adds 0, and fixed adds 1 or 0.
            int result = this.name.hashCode();
            int result2 = androidx.constraintlayout.core.a_2.a(this.route, result * 31, 31);
            String str = this.active;
            int result3 = (result2 + (str != null ? str.hashCode() : 0)) * 31;
            boolean z = this.fixed;
            int i = z ? 1 : 0;
            return result3 + i;
        }

        @Override

        public String toString() {
            String name = this.name;
            String str = this.route;
            String str2 = this.active;
            boolean z = this.fixed;
            StringBuilder sb = Strings.builderOf("Page(name=", name, ", route=", str, ", active=");
            sb.append(str2);
            sb.append(", fixed=");
            sb.append(z);
            sb.append(")");
            return sb.toString();
        }
    }

    @Override
    public boolean equals(Object other) {

        if (other instanceof OpenPage) {
            OpenPage openPage = (OpenPage) other;
            // The constructor always sets event to "em.open_page", so in practice equality rests
            // on data.
            if (!Intrinsics.areEqual(this.event, openPage.event)) return false;
            if (!Intrinsics.areEqual(this.data, openPage.data)) return false;

            return true;
        }
        return false;
    }

    @Override

    public int hashCode() {
        // Unlike equals, this dereferences data, so it needs a non-null Page.
        int result = this.event.hashCode() * 31;
        return this.data.hashCode() + result;
    }

    public OpenPage(Page page) {
        this.event = "em.open_page";
        this.data = page;
    }

    public final Page getData() {
        return this.data;
    }

    public static final OpenPage getInvite() {
        return Invite;
    }

    public static final OpenPage getWithdraw() {
        return Withdraw;
    }

    public static final OpenPage getTaskAmount() {
        return TaskAmount;
    }

    public static final OpenPage getInviteAmount() {
        return InviteAmount;
    }

    public static final OpenPage getCheckIn() {
        return CheckIn;
    }

    public static final OpenPage getFaqs() {
        return Faqs;
    }

    public static final OpenPage getShop() {
        return Shop;
    }

    /**
     * Invite is the only constant with fixed set to true. Its mask 5 gives the default name and a
     * null active.
     */
    private static final OpenPage Invite = new OpenPage(new Page("/invite", null, true, 5));

	 private static final OpenPage Withdraw = new OpenPage(new Page("/withdraw", null, false, 5));

	 /**
	  * TaskAmount and InviteAmount share route "/record" and differ only in active, so they are
	  * not equal.
	  */
	 private static final OpenPage TaskAmount = new OpenPage(new Page("/record", "task", false, 1));

	 private static final OpenPage InviteAmount = new OpenPage(new Page("/record", "invite", false, 1));

	 private static final OpenPage CheckIn = new OpenPage(new Page("/signin", "native_sign_in", false, 1));

	 private static final OpenPage Faqs = new OpenPage(new Page("/faqs", null, false, 5));

	 private static final OpenPage Shop = new OpenPage(new Page("/shop", null, false, 5));

    @Override
    public String toString() {
        String str = this.event;
        Page page = this.data;
        StringBuilder sb = new StringBuilder("OpenPage(event=");
        sb.append(str);
        sb.append(", data=");
        sb.append(page);
        sb.append(")");
        return sb.toString();
    }

    public static final class Companion {}
}
