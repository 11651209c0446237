/*
 * Parameterless event with the fixed name em.left_view_success; because that name is its only
 * state, all instances are equal and hash alike, and getEvent exposes the name.
 */
package app.event2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class LeftViewConfig implements BridgeEvent, Serializable {
    private final String event = "em.left_view_success";

    /**
     * The int argument is ignored; both constructors produce the same instance state.
     */
    public LeftViewConfig(int i) {
    }

    public LeftViewConfig() {
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LeftViewConfig)) {
            return false;
        } else {
            LeftViewConfig that = (LeftViewConfig) other;
            return Intrinsics.areEqual(this.event, that.event);
        }
    }

    public final String getEvent() {
        return this.event;
    }

    @Override
    public final int hashCode() {
        return this.event.hashCode();
    }

    @Override
    public final String toString() {
        return "LeftViewConfig(event=" + this.event + ")";
    }
}
