/*
 * Marker event for a closed page, named em.page_closed; with no other state, every instance equals
 * every other and hashes to that name's hash.
 */
package app.event2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class PageClose implements BridgeEvent, Serializable {
    private final String event = "em.page_closed";

    /**
     * Ignores its argument; the no-argument constructor delegates here.
     */
    public PageClose(int i) {
    }

    public PageClose() {
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PageClose)) {
            return false;
        } else {
            PageClose that = (PageClose) other;
            return Intrinsics.areEqual(this.event, that.event);
        }
    }

    public final String getEvent() {
        return this.event;
    }

    @Override
    public final int hashCode() {
        // All instances share this constant hash, which keeps hashCode consistent with equals.
        return this.event.hashCode();
    }

    @Override
    public final String toString() {
        return "PageClose(event=" + this.event + ")";
    }
}
