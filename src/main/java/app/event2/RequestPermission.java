/*
 * Permission-request event named em.request_permission, with a Permissions payload that the
 * constructors set to an empty array. Companion is an empty nested class, exposed through a static
 * field.
 */
package app.event2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class RequestPermission implements BridgeEvent, Serializable {
    public static final RequestPermission.Companion Companion = new RequestPermission.Companion();
    private final Permissions data;
    private final String event = "em.request_permission";

    public RequestPermission(int i) {
        // The default payload has zero entries, so two default instances are equal under
        // Arrays.equals.
        this.data = new Permissions(new String[0]);
    }

    public RequestPermission() {
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RequestPermission)) {
            return false;
        } else {
            RequestPermission that = (RequestPermission) other;
            if (!Intrinsics.areEqual(this.event, that.event)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.data, that.data);
            }
        }
    }

    public final Permissions getData() {
        // Returns the held wrapper itself, and its array is shared rather than copied.
        return this.data;
    }

    public final String getEvent() {
        return this.event;
    }

    @Override
    public final int hashCode() {
        // For the default empty array Arrays.hashCode gives 1, so this yields event.hashCode()*31
        // + 1.
        return this.event.hashCode() * 31 + this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "RequestPermission(event=" + this.event + ", data=" + this.data + ")";
    }

    public static final class Companion {
    }
}
