/*
 * Value-type event whose only state is the constant name em.aggregation_config_success, so every
 * instance equals every other and all share one hash code, with getEvent exposing that name.
 */
package app.event2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class AggregationConfig implements BridgeEvent, Serializable {
    private final String event = "em.aggregation_config_success";

    /**
     * The int argument is ignored; both constructors build identical instances.
     */
    public AggregationConfig(int i) {
    }

    public AggregationConfig() {
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AggregationConfig)) {
            return false;
        } else {
            AggregationConfig that = (AggregationConfig) other;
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
        return "AggregationConfig(event=" + this.event + ")";
    }
}
