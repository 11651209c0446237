/*
 * TimerTask that, each time it runs, calls onStateChanged(false) on every ConnectivityListener in
 * the list returned by the shared state's pool snapshot.
 */
package app.support;

import java.util.ArrayList;
import java.util.TimerTask;

import app.connectivity.ConnectivityListener;

public final class RefreshTask extends TimerTask {
    public final SharedState holder;

    public RefreshTask(SharedState sharedState) {
        super();
        this.holder = sharedState;
    }

    @Override
    public final void run() {
        for (ConnectivityListener listenerInstance : (ArrayList<ConnectivityListener>) this.holder.pool.snapshot()) {
            listenerInstance.onStateChanged(false);
        }
    }
}
