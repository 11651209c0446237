package app.ads5;

import java.util.concurrent.ConcurrentHashMap;

import app.crypto.AppUtils;
import app.log.AppLogger;
import app.remote.ConfigItem;
import app.remote.ConfigResponse;

/**
 * The SDK's secondary host (SdkManager.secondaryHost): like DownloadMonitor it requests the config
 * items of its ids and keeps one AdRequest2 per item slot, but it reports to nobody; flush()
 * cancels and drops its pending requests.
 */
public final class SyncManager {
    public static final String logTag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public final ConcurrentHashMap<Integer, AdRequest2> tasks = new ConcurrentHashMap<>();
    public final RequestQueue requests = new RequestQueue();
    public ConfigResponse store;

    public final AdRequest2.ChangeListener listener = new AdRequest2.ChangeListener() {
        @Override
        public void onChange(TaskConfig state) {
            AppLogger.debugWithPrefix(logTag, state.attempts + " " + state.maxAttempts, false);
        }

        @Override
        public void onNoConfig(ConfigItem item) {
            AppLogger.debugWithPrefix(logTag, String.valueOf(item == null ? null : item.id), false);
        }
    };

    public void flush() {
        for (AdRequest2 request : tasks.values()) {
            request.cancel();
        }
        tasks.clear();
        store = null;
    }
}
