/*
 * Countdown effects for the MVI layer; CountDown carries one int time and is compared, hashed and
 * printed by that value alone.
 */
package calvivel;

import android.support.v4.media.session.b_2;
import dialog.MviEffect;

public abstract class CountDownEvent implements MviEffect {

    public static final class CountDown extends CountDownEvent {

        public final int time;

        public CountDown(int time) {
            this.time = time;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CountDown)) {
                return false;
            }
            return this.time == ((CountDown) other).time;
        }

        public int hashCode() {
            // The time itself is the hash, so equal times hash equally; for example, CountDown(5)
            // hashes to 5.
            return this.time;
        }

        @Override
        public String toString() {
            return b_2.h("CountDown(time=", this.time, ")");
        }
    }
}
