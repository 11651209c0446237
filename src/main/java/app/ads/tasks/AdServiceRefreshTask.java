/*
 * Runnable that passes its stored owner to a static g_2 method when run. The kind given at
 * construction picks the method: 0 calls r, and any other value calls n.
 */
package app.ads.tasks;

import com.applovin.impl.sdk.a.g_2;

public final class AdServiceRefreshTask implements Runnable {

    public final int kind;
    public final g_2 owner;

    /**
     * Both fields are final, so the choice of method is fixed once the task is built.
     */
    public AdServiceRefreshTask(g_2 mAdServiceController, int i) {
        this.kind = i;
        this.owner = mAdServiceController;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                g_2.r(owner);
                break;
            default:
                g_2.n(owner);
                break;
        }
    }
}
