/*
 * The count-down effect, an MviEffect whose one case, CountDown, carries an int time and is
 * compared by that value alone.
 */
package app.signup.inputcode;

import dialog.MviEffect;

public abstract class CountDownEvent implements MviEffect {

    public static final class CountDown extends CountDownEvent {
        public final int time;

        public CountDown(int time) {
            this.time = time;
        }

        @Override
        public String toString() {
            return android.support.v4.media.session.b_2.h("CountDown(time=", this.time, ")");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CountDown)) {
                return false;
            }
            return this.time == ((CountDown) obj).time;
        }

        @Override
        public int hashCode() {
            // The hash is the time itself, so CountDown values with equal time hash equal,
            // matching equals.
            return this.time;
        }
    }
}
