/*
 * Registers two tab entries with the TaskQueue base in setup, each a type constant followed by two
 * integers.
 */
package app.ui;

public final class TabSetup extends TaskQueue {
    private static final int TAB_INSTALL = 1;
    private static final int TAB_ATTENDANCE = 2;
    @Override
    public final void setup() {
        add(TAB_INSTALL, 0, 1);
        add(TAB_ATTENDANCE, 1, 2);
    }
}
