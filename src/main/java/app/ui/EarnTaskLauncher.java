/*
 * Sets up its TaskQueue by adding one entry with the arguments 1, 0, 1.
 */
package app.ui;

public final class EarnTaskLauncher extends TaskQueue {
    @Override
    public final void setup() {
        add(1, 0, 1);
    }
}
