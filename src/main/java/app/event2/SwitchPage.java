/*
 * Switch-page event that maps a page path to an in-app route. handle reads the path from the Page
 * payload: "earn_money" records a newUserReward statistic and opens /task, "invite_page" opens
 * /invite, and anything else, null included, only prints a message. Navigation goes through the
 * router from UriRouterHolder and needs the host to be an Android Context.
 */
package app.event2;

import android.content.Context;

import app.ads9.AdModelHolder;

import app.stats.StatsManager;
import app.router.UriRouterHolder;
import mi.RouteBuilder;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchPage implements BridgeEvent, Serializable {
    private final SwitchPage.Page data;
    private final String event = "em.switch_page";

    public SwitchPage(int i) {
        // The int argument is ignored; data is always a new Page, whose path field is declared
        // with a null initializer.
        this.data = new SwitchPage.Page(0);
    }

    // Opens the in-app page named by the path, if the host is a Context.
    public final void handle(AdModelHolder host) {
        String path = this.data.getPath();
        // Intrinsics.areEqual is null-safe, so a null path falls through to the last branch
        // instead of throwing.
        if (Intrinsics.areEqual(path, "earn_money")) {
            // Recorded before the Context check, so the statistic is logged even when no
            // navigation follows.
            StatsManager.Holder.INSTANCE.record("newUserReward");
            Context context;
            // A host that is not a Context leaves context null, and the route is then skipped
            // without any message.
            if (host instanceof Context) {
                context = (Context) host;
            } else {
                context = null;
            }
            if (context != null) {
                UriRouterHolder.getRouter().start(new RouteBuilder(context, "/task"));
            }
        } else if (Intrinsics.areEqual(path, "invite_page")) {
            Context context;
            if (host instanceof Context) {
                context = (Context) host;
            } else {
                context = null;
            }
            if (context != null) {
                UriRouterHolder.getRouter().start(new RouteBuilder(context, "/invite"));
            }
        } else {
            System.out.println("invalid switch page");
        }
    }

    public SwitchPage() {
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SwitchPage)) {
            return false;
        } else {
            SwitchPage that = (SwitchPage) other;
            if (!Intrinsics.areEqual(this.event, that.event)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.data, that.data);
            }
        }
    }

    public final String getEvent() {
        return this.event;
    }

    @Override
    public final int hashCode() {
        // data is never null after construction, so this relies only on Page.hashCode, which maps
        // a null path to 0.
        return this.event.hashCode() * 31 + this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "SwitchPage(event=" + this.event + ", data=" + this.data + ")";
    }

    public static final class Page implements Serializable {
        private final String path = null;

        public Page(int i) {
        }

        public Page() {
            this(0);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SwitchPage.Page)) {
                return false;
            } else {
                SwitchPage.Page that = (SwitchPage.Page) other;
                return Intrinsics.areEqual(this.path, that.path);
            }
        }

        public final String getPath() {
            return this.path;
        }

        @Override
        public final int hashCode() {
            String path = this.path;
            int result;
            if (path == null) {
                result = 0;
            } else {
                result = path.hashCode();
            }

            return result;
        }

        @Override
        public final String toString() {
            return "Page(path=" + this.path + ")";
        }
    }
}
