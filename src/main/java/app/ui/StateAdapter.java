/*
 * A RegisteredComponent whose registry is a new EarnTaskLauncher and whose onResult ignores every
 * call; each instance gets its own BridgeRouter.
 */
package app.ui;

public final class StateAdapter extends RegisteredComponent {
    public BridgeRouter state;

    @Override
    public final TaskQueue createRegistry() {
        return new EarnTaskLauncher();
    }

    @Override
    public final void onResult(final int type, final int callSize, final int userId) {
    }

    {
        this.state = new BridgeRouter();
    }
}
