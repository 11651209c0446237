/*
 * Update-balance event named em.update_balance, whose payload is a Stub with a single public field
 * declared null. The constructors always build a fresh Stub, so equality and hashing of every
 * instance depend only on the event name and that field.
 */
package app.event2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateBalance implements Serializable {
    private final UpdateBalance.Stub data;
    private final String event = "em.update_balance";

    public UpdateBalance(int i) {
        // The int argument is ignored, as it is in Stub's own constructor.
        this.data = new UpdateBalance.Stub(0);
    }

    public UpdateBalance() {
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UpdateBalance)) {
            return false;
        } else {
            UpdateBalance that = (UpdateBalance) other;
            if (!Intrinsics.areEqual(this.event, that.event)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.data, that.data);
            }
        }
    }

    @Override
    public final int hashCode() {
        // With the Stub field null its hash is 0, so this reduces to event.hashCode()*31.
        return this.event.hashCode() * 31 + this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateBalance(event=" + this.event + ", data=" + this.data + ")";
    }

    public static final class Stub implements Serializable {
        /**
         * Public and final with a null initializer; equals and hashCode below treat null as a
         * value.
         */
        public final String stub = null;

        public Stub(int i) {
        }

        public Stub() {
            this(0);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof UpdateBalance.Stub)) {
                return false;
            } else {
                UpdateBalance.Stub that = (UpdateBalance.Stub) other;
                // Null-safe comparison: two stubs whose fields are both null are equal.
                return Intrinsics.areEqual(this.stub, that.stub);
            }
        }

        @Override
        public final int hashCode() {
            String stub = this.stub;
            int result;
            if (stub == null) {
                result = 0;
            } else {
                result = stub.hashCode();
            }

            // 0 for null, otherwise the string's own hash.
            return result;
        }

        @Override
        public final String toString() {
            return "Stub(stub=" + this.stub + ")";
        }
    }
}
