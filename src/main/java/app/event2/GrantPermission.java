/*
 * Outgoing permission-grant message: the em.grant_permission event name paired with a Permissions
 * payload. Companion.grant builds one from a string array, converts it to JSON with Moshi and
 * hands the text to MessageRouter.dispatch.
 */
package app.event2;

import app.ads8.MessageRouter;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Moshi;

public final class GrantPermission implements Serializable {
    public static final GrantPermission.Companion Companion = new GrantPermission.Companion();
    private final String event = "em.grant_permission";
    private final Permissions data;

    public GrantPermission(Permissions data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GrantPermission)) {
            return false;
        } else {
            GrantPermission that = (GrantPermission) other;
            if (!Intrinsics.areEqual(this.event, that.event)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.data, that.data);
            }
        }
    }

    @Override
    public final int hashCode() {
        // data is dereferenced directly, so this needs a non-null Permissions; its hash is
        // content-based over the array.
        return this.event.hashCode() * 31 + this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "GrantPermission(event=" + this.event + ", data=" + this.data + ")";
    }

    public static final class Companion {
        // Serializes a grant message for the given permissions and dispatches it.
        public static void grant(String[] permissions) {
            GrantPermission message = new GrantPermission(new Permissions(permissions));
            // A new Moshi instance and adapter are built on each call; the reflective adapter
            // writes the instance fields event and data, not the static Companion.
            String json = new Moshi.Builder().build().adapter(GrantPermission.class).toJson(message);
            MessageRouter.dispatch(json);
        }
    }
}
