/*
 * MVI state for the video timeline. Idle is a shared singleton, while each Refreshed carries the
 * wall-clock time it was built, so two refreshes are unequal unless made in the same millisecond.
 */
package app.galdevel;

import dialog.MviState;

public interface TimelineState extends MviState {

    final class Idle implements TimelineState {
        public static final TimelineState.Idle INSTANCE = new TimelineState.Idle();
    }

    final class Refreshed implements TimelineState {
        public final long timeline;

        // 参数未使用，时间戳总是取当前时间
        public Refreshed(int ignored) {
            // Example: two Refreshed made 5 ms apart hold timelines that differ by 5, so equals
            // returns false.
            timeline = System.currentTimeMillis();
        }

        public Refreshed() {
            this(0);
        }

        @Override
        public final String toString() {
            return "Refreshed(timeline=" + timeline + ")";
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof TimelineState.Refreshed)) {
                return false;
            }
            TimelineState.Refreshed other = (TimelineState.Refreshed) o;
            return timeline == other.timeline;
        }

        @Override
        public final int hashCode() {
            // Folds the 64-bit time into an int the way Long.hashCode does, XOR-ing the high 32
            // bits into the low 32 bits.
            return (int) (timeline ^ timeline >>> 32);
        }
    }
}
