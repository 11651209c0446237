package app.ads8;

import java.util.concurrent.atomic.AtomicReference;

import app.ad.UserData;

/** The current session reply of the SDK (the one AdStateHolder.update stores). */
public final class UserDataHolder {
    public static final AtomicReference<UserData> current = StatsReporter.pendingConfig;
}
