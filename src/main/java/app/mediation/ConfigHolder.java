package app.mediation;

import app.launcher.LaunchRequest;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Keeps the request the embedded SDK was last started with; writers take the write half of lock.
 */
public final class ConfigHolder {
    public static final String TAG = "ConfigHolder";

    public final Object lock = new ReentrantReadWriteLock();
    public LaunchRequest request;

    public static final class Holder {
        public static final ConfigHolder INSTANCE = new ConfigHolder();
    }
}
