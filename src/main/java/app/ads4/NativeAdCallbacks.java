/*
 * Holds a process-wide map from each InitListener to the NativeAdListener registered for it,
 * alongside a read-write lock. The class does no locking itself, so callers use rwLock around the
 * map.
 */
package app.ads4;

import com.openmediation.sdk.nativead.NativeAdListener;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import ads.InitListener;

public final class NativeAdCallbacks {
    public HashMap<InitListener, NativeAdListener> listeners;
    public ReentrantReadWriteLock rwLock;

    public NativeAdCallbacks() {
        this.listeners = new HashMap<>();
        this.rwLock = new ReentrantReadWriteLock();
    }

    public static final class InstanceHolder {
        public static final NativeAdCallbacks INSTANCE = new NativeAdCallbacks();
    }
}
