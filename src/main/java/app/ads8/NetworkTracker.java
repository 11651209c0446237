package app.ads8;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the web ad runtime's package downloads (StateMachine's config packages) one after another
 * on its own worker thread; one instance is shared.
 */
public final class NetworkTracker {
    public static NetworkTracker instance;

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
}
