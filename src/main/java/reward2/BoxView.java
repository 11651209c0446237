/*
 * Contract for a view that shows a reward box countdown and holds the BoxConfig it displays.
 * render receives a CountdownState: Idle, Paused and Finished are shared singletons with no data,
 * and Counting carries the target and current second counts and compares by value.
 */
package reward2;

public interface BoxView {
    void render(CountdownState state);

    void setBoxConfig(BoxConfig config);

    BoxConfig getBoxConfig();

    interface CountdownState {
        final class Idle implements CountdownState {
            /**
             * The states without data don't override equals, so they compare by identity and the
             * shared INSTANCE is the value to pass around.
             */
            public static final Idle INSTANCE = new Idle();
        }

        final class Counting implements CountdownState {
            /**
             * Both counts are plain ints with no range checks here.
             */
            public final int targetSeconds;
            public final int currentSeconds;

            public Counting(int targetSeconds, int currentSeconds) {
                this.targetSeconds = targetSeconds;
                this.currentSeconds = currentSeconds;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Counting)) return false;
                Counting that = (Counting) other;
                if (this.targetSeconds != that.targetSeconds) return false;
                if (this.currentSeconds != that.currentSeconds) return false;
                return true;
            }

            @Override
            public final int hashCode() {
                // Example: target 30 and current 12 give 30*31 + 12 = 942.
                return this.targetSeconds * 31 + this.currentSeconds;
            }

            @Override
            public final String toString() {
                // The printed label reads "CountingDown", not the class name.
                return "CountingDown(targetSeconds=" + this.targetSeconds + ", currentSeconds=" + this.currentSeconds + ")";
            }
        }

        final class Paused implements CountdownState {
            public static final Paused INSTANCE = new Paused();
        }

        final class Finished implements CountdownState {
            public static final Finished INSTANCE = new Finished();
        }
    }
}
