/*
 * Setup registers two entries with TaskQueue.add: (1, 0, 1) and (2, 1, 2).
 */
package app.ui;

public final class PairedPlacement extends TaskQueue {

    @Override
    public final void setup() {
        add(1,0,1);
        add(2,1,2);
    }
}
