package app.state;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import app.connectivity.ConnectivityListener;
import app.support.RefreshTask;
import app.support.SharedState;
import timing.IndexingTimer;

/**
 * The pages' state refresh (app.ads8.WebViewBridge.refreshState / stopRefreshState) on the SDK's shared state
 * (app.support.SharedState): refresh tells every registered listener (SharedState.pool) the state now and keeps
 * telling them on the shared timer (SharedState.config runs RefreshTask every REFRESH_PERIOD_MS) until stop.
 */
public final class AdStateRefresher {
    /** How often RefreshTask repeats the state while the refresh runs. */
    public static final long REFRESH_PERIOD_MS = 1000L;

    private AdStateRefresher() {
    }

    public static SharedState getState() {
        synchronized (SharedState.class) {
            if (SharedState.instance == null) {
                SharedState.instance = new SharedState();
            }
            return SharedState.instance;
        }
    }

    /** Tells the listeners the state (in background or not) now and starts the periodic refresh if it is not running. */
    public static void refresh(boolean inBackground) {
        SharedState state = getState();
        for (ConnectivityListener listener : (ArrayList<ConnectivityListener>) state.pool.snapshot()) {
            listener.onStateChanged(inBackground);
        }
        ReentrantLock lock = state.lock;
        lock.lock();
        try {
            if (state.config == null) {
                IndexingTimer timer = new IndexingTimer(AdStateRefresher.class.getSimpleName());
                timer.schedule(new RefreshTask(state), REFRESH_PERIOD_MS, REFRESH_PERIOD_MS);
                state.config = timer;
            }
        } finally {
            lock.unlock();
        }
    }

    /** Stops the periodic refresh; nothing happens when none runs. */
    public static void stop() {
        SharedState state = getState();
        ReentrantLock lock = state.lock;
        lock.lock();
        try {
            if (state.config != null) {
                state.config.cancel();
                state.config = null;
            }
        } finally {
            lock.unlock();
        }
    }
}
