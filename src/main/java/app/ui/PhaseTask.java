/*
 * A Runnable that calls back into an EarnFragment: phase 0 runs checkAndLoad, and any other phase
 * value runs refreshTabs.
 */
package app.ui;

public final class PhaseTask implements Runnable {
    public final int phase;
    public final EarnFragment host;

    public PhaseTask(EarnFragment host, int phase) {
        this.phase = phase;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (phase) {
            case 0:
                host.checkAndLoad();
                break;
            default:
                host.refreshTabs();
                break;
        }
    }
}
