/*
 * User-event tracking message named em.user_event_track, with an optional payload holding an inner
 * event name, a page title and remarks. The constructor sets data to null and the payload class
 * has no constructor or setters here, so the shown code reads these values only through getters.
 * All equality and hashing is null-safe, with null fields hashing to 0.
 */
package app.event2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class UserEventTrack implements BridgeEvent, Serializable {
    private final UserEventTrack.UserEventTrackData data;
    private final String event = "em.user_event_track";

    public UserEventTrack(int i) {
        // Starts null, so getData may return null.
        this.data = null;
    }

    public UserEventTrack() {
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UserEventTrack)) {
            return false;
        } else {
            UserEventTrack that = (UserEventTrack) other;
            if (!Intrinsics.areEqual(this.event, that.event)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.data, that.data);
            }
        }
    }

    public final UserEventTrack.UserEventTrackData getData() {
        return this.data;
    }

    public final String getEvent() {
        return this.event;
    }

    @Override
    public final int hashCode() {
        // With data null this reduces to event.hashCode()*31.
        int eventHash = this.event.hashCode();
        UserEventTrack.UserEventTrackData data = this.data;
        int dataHash;
        if (data == null) {
            dataHash = 0;
        } else {
            dataHash = data.hashCode();
        }

        return eventHash * 31 + dataHash;
    }

    @Override
    public final String toString() {
        return "UserEventTrack(event=" + this.event + ", data=" + this.data + ")";
    }

    public static final class UserEventTrackData implements Serializable {
        /**
         * Separate from the outer class's constant event field, and may be null.
         */
        private String event;
        private String pagetitle;
        private String remarks;

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof UserEventTrack.UserEventTrackData)) {
                return false;
            } else {
                UserEventTrack.UserEventTrackData that = (UserEventTrack.UserEventTrackData) other;
                // Compares event, then pagetitle, then remarks, each null-safe, stopping at the
                // first mismatch.
                if (!Intrinsics.areEqual(this.event, that.event)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.pagetitle, that.pagetitle)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.remarks, that.remarks);
                }
            }
        }

        public final String getEvent() {
            return this.event;
        }

        public final String getPagetitle() {
            return this.pagetitle;
        }

        public final String getRemarks() {
            return this.remarks;
        }

        @Override
        public final int hashCode() {
            int eventHash = this.event == null ? 0 : this.event.hashCode();
            String value = this.pagetitle;
            // Starts at 0, so a null remarks adds nothing to the hash.
            int remarksHash = 0;
            int pagetitleHash;
            if (value == null) {
                pagetitleHash = 0;
            } else {
                pagetitleHash = value.hashCode();
            }

            value = this.remarks;
            if (value != null) {
                remarksHash = value.hashCode();
            }

            // Example: all three fields null gives (0*31 + 0)*31 + 0 = 0, the same contribution an
            // outer instance gets from a null data, although the two are not equal.
            return (eventHash * 31 + pagetitleHash) * 31 + remarksHash;
        }

        @Override
        public final String toString() {
            return "Data(event=" + this.event + ", pagetitle=" + this.pagetitle + ", remarks=" + this.remarks + ")";
        }
    }
}
