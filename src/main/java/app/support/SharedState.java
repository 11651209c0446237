/*
 * Holder of state for refresh tasks: a SyncList pool created with argument 5, a ReentrantLock, and
 * an IndexingTimer field that starts null. RefreshTask reads the pool's snapshot to reach the
 * listeners it notifies.
 */
package app.support;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

import app.dispatch.SyncList;

import timing.IndexingTimer;

public final class SharedState {
    public static SharedState instance;
    public IndexingTimer config = null;
    public SyncList pool;
    public ReentrantLock lock;

    public SharedState() {
        new AtomicBoolean(false);
        this.pool = new SyncList(5);
        this.lock = new ReentrantLock();
    }
}
