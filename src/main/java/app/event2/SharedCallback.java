/*
 * Share-state event named em.share_state, with an optional payload of type, state and message. The
 * constructor leaves data null, and SharedCallbackData has no constructor or setters here, so the
 * shown code only reads these values. Every equals and hashCode in this class treats a null field
 * as a value, with null hashing to 0.
 */
package app.event2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class SharedCallback implements BridgeEvent, Serializable {
    private final SharedCallback.SharedCallbackData data;
    private final String event = "em.share_state";

    public SharedCallback(int i) {
        // The payload starts null, so getData can return null and callers have to check for it.
        this.data = null;
    }

    public SharedCallback() {
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SharedCallback)) {
            return false;
        } else {
            SharedCallback that = (SharedCallback) other;
            if (!Intrinsics.areEqual(this.event, that.event)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.data, that.data);
            }
        }
    }

    /**
     * May return null, since the constructor sets data to null.
     */
    public final SharedCallback.SharedCallbackData getData() {
        return this.data;
    }

    public final String getEvent() {
        return this.event;
    }

    @Override
    public final int hashCode() {
        // Null-safe combination: with data null the result is event.hashCode()*31 + 0.
        int eventHash = this.event.hashCode();
        SharedCallback.SharedCallbackData data = this.data;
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
        return "SharedCallback(event=" + this.event + ", data=" + this.data + ")";
    }

    public static final class SharedCallbackData implements Serializable {
        private String message;
        /**
         * Boxed, so state and type may be null; Intrinsics.areEqual and the hash below both handle
         * that case.
         */
        private Integer state;
        private Integer type;

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SharedCallback.SharedCallbackData)) {
                return false;
            } else {
                SharedCallback.SharedCallbackData that = (SharedCallback.SharedCallbackData) other;
                // Compares type, then state, then message, using null-safe equality for each.
                if (!Intrinsics.areEqual(this.type, that.type)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.state, that.state)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.message, that.message);
                }
            }
        }

        public final String getMessage() {
            return this.message;
        }

        public final Integer getState() {
            return this.state;
        }

        public final Integer getType() {
            return this.type;
        }

        @Override
        public final int hashCode() {
            // Starts at 0, so a null message adds nothing to the hash.
            int messageHash = 0;
            Integer value = this.type;
            int typeHash;
            if (value == null) {
                typeHash = 0;
            } else {
                typeHash = value.hashCode();
            }

            value = this.state;
            int stateHash;
            if (value == null) {
                stateHash = 0;
            } else {
                stateHash = value.hashCode();
            }

            String message = this.message;
            if (message != null) {
                messageHash = message.hashCode();
            }

            // Example: type 1, state 2 and message null give (1*31 + 2)*31 + 0 = 1023.
            return (typeHash * 31 + stateHash) * 31 + messageHash;
        }

        @Override
        public final String toString() {
            return "Data(type=" + this.type + ", state=" + this.state + ", message=" + this.message + ")";
        }
    }
}
