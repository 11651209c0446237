/*
 * Holds an event name plus nested dialog settings: DialogMessage wraps a DialogFeature (a
 * closeable flag, a size and a Remarks), and Remarks carries a route and a fixed flag. The shown
 * code assigns none of these fields; it only reads them through getters and compares, hashes and
 * prints them field by field.
 */
package app.event2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class DialogMessage implements Serializable {
    /**
     * May be null: equals and hashCode both treat a null data as a value, and it hashes to 0.
     */
    private DialogFeature data;
    private String event;

    public final DialogFeature getData() {
        return this.data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DialogMessage)) {
            return false;
        } else {
            DialogMessage that = (DialogMessage) other;
            if (!Intrinsics.areEqual(this.event, that.event)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.data, that.data);
            }
        }
    }

    @Override
    public final int hashCode() {
        // 31-multiplier combination with nulls hashing to 0; for example, event null and data null
        // gives 0*31 + 0 = 0.
        return (this.event == null ? 0 : this.event.hashCode()) * 31 + (this.data == null ? 0 : this.data.hashCode());
    }

    @Override
    public final String toString() {
        return "DialogMessage(event=" + this.event + ", data=" + this.data + ")";
    }

    public static final class DialogFeature implements Serializable {
        private boolean closeable;
        private Remarks remarks;
        private String size;

        @Override
        public final int hashCode() {
            // Maps the flag to 1 for true and 0 for false; the following if re-applies the same
            // mapping, so result keeps that value.
            int closeableHash = this.closeable ? 1 : 0;
            int result = closeableHash;
            if (closeableHash != 0) {
                result = 1;
            }

            // Unlike the outer class, size and remarks are dereferenced directly here, so hashing
            // requires both to be non-null. With closeable true the result is (1*31 +
            // size.hashCode())*31 + remarks.hashCode().
            return (result * 31 + this.size.hashCode()) * 31 + this.remarks.hashCode();
        }

        public final Remarks getRemarks() {
            return this.remarks;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof DialogFeature)) {
                return false;
            } else {
                DialogFeature that = (DialogFeature) other;
                // Fields are compared in the order closeable, size, remarks, stopping at the first
                // mismatch; size and remarks use null-safe equality.
                if (this.closeable != that.closeable) {
                    return false;
                } else if (!Intrinsics.areEqual(this.size, that.size)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.remarks, that.remarks);
                }
            }
        }

        @Override
        public final String toString() {
            return "DialogFeature(closeable=" + this.closeable + ", size=" + this.size + ", remarks=" + this.remarks + ")";
        }
    }

    public static final class Remarks implements Serializable {
        private boolean fixed;
        private String route;

        public final boolean getFixed() {
            return this.fixed;
        }

        public final String getRoute() {
            return this.route;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof Remarks)) {
                return false;
            } else {
                Remarks that = (Remarks) other;
                if (!Intrinsics.areEqual(this.route, that.route)) {
                    return false;
                } else {
                    // Equality needs the same route, compared null-safely, and the same fixed
                    // flag.
                    return this.fixed == that.fixed;
                }
            }
        }

        @Override
        public final int hashCode() {
            // route is dereferenced directly, so hashing requires a non-null route even though
            // equals accepts null.
            int routeHash = this.route.hashCode();
            int fixedHash = this.fixed ? 1 : 0;
            int result = fixedHash;
            if (fixedHash != 0) {
                result = 1;
            }

            // Route hash times 31 plus the flag bit: for fixed true this is routeHash*31 + 1, for
            // false routeHash*31.
            return routeHash * 31 + result;
        }

        @Override
        public final String toString() {
            return "Remarks(route=" + this.route + ", fixed=" + this.fixed + ")";
        }
    }
}
