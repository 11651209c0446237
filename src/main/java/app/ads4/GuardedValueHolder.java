/*
 * Holds a static int behind a read-write lock: setGuardedValue writes it under valueLock's write
 * lock. PlacementListener implements PlacementEventListener and overrides nothing.
 */
package app.ads4;

import app.crypto.AppUtils;

import com.tapr.sdk.PlacementEventListener;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class GuardedValueHolder {
    public static final String label = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public static int guardedValue = 0;
    public static ReentrantReadWriteLock valueLock = new ReentrantReadWriteLock();

    static {
        new ReentrantReadWriteLock();
    }

    public static final class PlacementListener implements PlacementEventListener {}

    /**
     * Assigning an int cannot throw, so the write lock is always released even without
     * try/finally.
     */
    public static void setGuardedValue(int i) {
        valueLock.writeLock().lock();
        guardedValue = i;
        valueLock.writeLock().unlock();
    }
}
