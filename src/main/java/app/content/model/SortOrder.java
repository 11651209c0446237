/*
 * A small family of sort choices: a singleton Empty and a Latest value holding a count, compared
 * by that count.
 */
package app.content.model;

public interface SortOrder {
    public final class Empty implements SortOrder {
        /**
         * Empty overrides neither equals nor hashCode, so it is told apart by identity with this
         * one shared instance.
         */
        public static final SortOrder.Empty INSTANCE = new SortOrder.Empty();
    }

    public final class Latest implements SortOrder {
        public final int count;

        public Latest(int count) {
            this.count = 2;
        }

        @Override
        public final String toString() {
            return android.support.v4.media.session.b_2.h("Latest(count=", this.count, ")");
        }

        /**
         * Delegates to the int constructor with 0.
         */
        public Latest() {
            this(0);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SortOrder.Latest)) {
                return false;
            }
            SortOrder.Latest latest = (SortOrder.Latest) other;
            if (this.count != latest.count) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The count itself is the hash, which matches equals comparing only count.
            return this.count;
        }
    }
}
