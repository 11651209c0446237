package app.ads5;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.remote.ConfigItem;
import app.remote.ConfigResponse;

/**
 * The SDK's primary host (SdkManager.primaryHost): it requests the config items of its ids
 * (requests), keeps one AdRequest2 per item slot (tasks) and the last config it received (store),
 * and tells its owner when every request has settled (finished, SdkListener.onFinish).
 */
public final class DownloadMonitor {
    public final Reference<SdkManager.SdkListener> owner;
    public final ConcurrentHashMap<Integer, AdRequest2> tasks = new ConcurrentHashMap<>();
    public final RequestQueue requests = new RequestQueue();
    public ConfigResponse store;
    public final AtomicBoolean finished = new AtomicBoolean(false);
    private final AtomicInteger settled = new AtomicInteger();

    public final AdRequest2.ChangeListener listener = new AdRequest2.ChangeListener() {
        @Override
        public void onChange(TaskConfig state) {
            onSettled();
        }

        @Override
        public void onNoConfig(ConfigItem item) {
            onSettled();
        }
    };

    public DownloadMonitor(SdkManager.SdkListener owner) {
        this.owner = new WeakReference<>(owner);
    }

    private void onSettled() {
        if (settled.incrementAndGet() < tasks.size() || !finished.compareAndSet(false, true)) {
            return;
        }
        settled.set(0);
        SdkManager.SdkListener listener = owner.get();
        if (listener != null) {
            listener.onFinish();
        }
    }
}
