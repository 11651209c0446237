package app.store;

import java.util.HashMap;
import java.util.Map;

import app.ads8.StateMachine;

/**
 * The SDK's config state, one for the process: the remote-config state machine (NameResolver and AdLoadCallback
 * read it) and the config template pairs ConfigEventHandler stores under its lock. init (AdManager, at SDK start)
 * restores the machine's stored state.
 */
public final class StoreHolder {
    private static volatile StoreHolder instance;

    public final StateMachine stateMachine = new StateMachine();
    public final Object lock = new Object();
    public final Map<String, String> map = new HashMap<>();

    public static StoreHolder getInstance() {
        if (instance == null) {
            synchronized (StoreHolder.class) {
                if (instance == null) {
                    instance = new StoreHolder();
                }
            }
        }
        return instance;
    }

    public void init() {
        stateMachine.restore();
    }
}
