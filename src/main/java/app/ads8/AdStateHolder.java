package app.ads8;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.ad.UserData;

/**
 * The SDK's session state: the connection state set by LifecycleEventHandler (1 connected, 2 lost), the session
 * reply of the load request and lastTimestamp, the sync interval in minutes that ConfigEventHandler applies
 * (0 until one is set: the dispatcher keeps its own).
 */
public final class AdStateHolder {
    public static final AtomicInteger state = new AtomicInteger(0);
    public static final AtomicLong lastTimestamp = new AtomicLong(0L);

    public static void setState(int newState) {
        state.set(newState);
    }

    public static void update(UserData data) {
        StatsReporter.pendingConfig.set(data);
    }
}
