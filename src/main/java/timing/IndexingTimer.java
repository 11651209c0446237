package timing;

import java.util.Timer;

/**
 * The timer of the SDK's periodic state passes: app.support.SharedState.config runs RefreshTask on it while
 * app.state.AdStateRefresher keeps the pages' state refresh going (ConnectivityManager2.service holds a slot of the
 * same type). Its thread is a daemon, so a running refresh never keeps the process alive.
 */
public final class IndexingTimer extends Timer {
    public IndexingTimer(String name) {
        super(name, true);
    }
}
