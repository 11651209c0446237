package app.ads7;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The SDK's offer sync, one for the process (TaskRegistry.registry): whether a sync of the offer list is running.
 * The offers themselves go through SyncRequester, Dispatcher and the ItemRegistry.
 */
public final class SyncController {
    public static final String TAG = "SyncController";

    public final AtomicBoolean running = new AtomicBoolean(false);

    /** Set by the earn page (app.ui.EarnFragment) each time it asks for a fresh offer list. */
    public final AtomicBoolean firstRun = new AtomicBoolean(false);
}
