/*
 * Tracks one ad slot's request, which completes in two halves: a config item handled by
 * ActionRunnable opcode 0 and an ad unit handled by DispatchRunnable opcode 0. Both halves are
 * queued together from handleResponse on the low-priority pool. Each half reports a status through
 * reportState, which records it in the shared TaskConfig under the lock and notifies the
 * ChangeListener with a copy once both halves are non-zero. The two inner listeners turn download
 * outcomes into status 3 or 4 unless the request is cancelled. cancel detaches those listeners
 * from their shared sources and drops a source when detach returns 0.
 */
package app.ads5;

import model.AdItem;
import app.remote.ConfigItem;
import app.remote.ConfigResponse;
import app.context.WorkExecutors;
import app.crypto.AppUtils;
import app.log.AppLogger;

import java.util.Iterator;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public final class AdRequest2 {
    public ChangeListener callback;
    public ConfigItem ad;
    public AdItem currentUnit;
    public ReentrantLock lock = new ReentrantLock();
    /**
     * Matched against ConfigItem.id in handleResponse to pick this request's item.
     */
    public int slot;
    public GetLink fallbackListener;
    public PrinterImpl primaryListener;
    /**
     * Guarded by lock; attempts holds the config half's status and maxAttempts the ad-unit half's,
     * with 0 meaning that half has not reported yet.
     */
    public TaskConfig state;
    /**
     * Set by cancel and checked before starting downloads and in every listener callback; nothing
     * in this class sets it back to false.
     */
    public AtomicBoolean cancelled = new AtomicBoolean(false);

    /** Told when both parts of a request have reported a state, or when no config item names its slot. */
    public interface ChangeListener {
        void onChange(TaskConfig state);

        void onNoConfig(ConfigItem item);
    }

    public AdRequest2(int i, ChangeListener changeListener) {
        this.slot = i;
        this.callback = changeListener;
        this.primaryListener = new PrinterImpl();
        this.fallbackListener = new GetLink();
        this.state = new TaskConfig();
    }

    /**
     * type 1 is the config half and any other value the ad-unit half. Callers in this package pass
     * 1 when nothing new is loaded, 2 when the config item needs no download, 3 on load and 4 on
     * error.
     */
    public static void reportState(AdRequest2 adRequest2, int type, int status) {
        TaskConfig taskConfig;
        ChangeListener changeListener;
        StringBuilder sb = new StringBuilder();
        sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        sb.append(adRequest2.slot);
        android.support.v4.media.d_2.w(new byte[]{}, new byte[]{}, sb, type);
        AppLogger.debug(sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                .append(status)
                .toString(), false);
        adRequest2.lock.lock();
        if (type == 1) {
            adRequest2.state.attempts = status;
            // For statuses other than 1 and 4, the current item or unit is saved into the state as
            // the delivered content.
            if (!(status == 4 || status == 1)) {
                adRequest2.state.listener = adRequest2.ad;
            }
        } else {
            adRequest2.state.maxAttempts = status;
            if (!(status == 4 || status == 1)) {
                adRequest2.state.reporter = adRequest2.currentUnit;
            }
        }
        // Only notify once both parts have reported a state
        if (adRequest2.state.maxAttempts == 0 || adRequest2.state.attempts == 0) {
            // Example: the config half reports 3 and the ad-unit half has not reported, so
            // maxAttempts is 0 and nothing is sent; when the unit then reports 4, both fields are
            // non-zero and a copy is delivered after unlocking.
            taskConfig = null;
        } else {
            taskConfig = new TaskConfig(adRequest2.state);
        }
        adRequest2.lock.unlock();
        if (taskConfig != null && (changeListener = adRequest2.callback) != null) {
            changeListener.onChange(taskConfig);
        }
    }

    /**
     * Only config items that took the download path (type 0 with the expected URL ending) have a
     * listener in the source map, so only those are detached here.
     */
    public final void cancel() {
        this.cancelled.set(true);
        ConfigItem configItem = this.ad;
        if (configItem != null && configItem.type == 0
                && configItem.url.endsWith(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            SourceFactory instance = SourceFactory.getInstance();
            ConfigItem configItem2 = this.ad;
            PrinterImpl listener = this.primaryListener;
            instance.lock.lock();
            ContentSource contentSource = (ContentSource) instance.sourceMap.get(configItem2.slotId);
            instance.lock.unlock();
            // A return of 0 from detach removes the slot's source, so a later request for that
            // slot creates a new one.
            if (contentSource != null && contentSource.detach(listener) == 0) {
                instance.lock.lock();
                instance.sourceMap.remove(Integer.valueOf(configItem2.slotId));
                instance.lock.unlock();
            }
        }
        if (this.currentUnit != null) {
            SourceFactory instance2 = SourceFactory.getInstance();
            AdItem adItem = this.currentUnit;
            GetLink getLink = this.fallbackListener;
            instance2.lock.lock();
            ContentSource contentSource2 = (ContentSource) instance2.sourceMap.get(adItem.id);
            instance2.lock.unlock();
            if (contentSource2 != null && contentSource2.detach(getLink) == 0) {
                instance2.lock.lock();
                instance2.sourceMap.remove(Integer.valueOf(adItem.id));
                instance2.lock.unlock();
            }
        }
    }

    /**
     * Uses the first item whose id equals slot. With a match, the state is reset and both halves
     * are queued; with none, the state is reset and onNoConfig receives the item held before,
     * which may be null.
     */
    public final void handleResponse(ConfigResponse configResponse) {
        ConfigItem configItem = null;
        Iterator<ConfigItem> it = configResponse.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ConfigItem next = it.next();
            if (next.id == this.slot) {
                configItem = next;
                break;
            }
        }
        if (configItem != null) {
            this.lock.lock();
            // Resetting before queueing clears statuses from an earlier response, so both halves
            // must report again before the listener is notified.
            this.state = new TaskConfig();
            this.lock.unlock();
            ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = WorkExecutors.lowPriorityPool;
            scheduledThreadPoolExecutor.execute(new DispatchRunnable(this, configResponse, configItem, 0));
            scheduledThreadPoolExecutor.execute(new ActionRunnable(this, configItem, configResponse, 0));
            return;
        }
        this.lock.lock();
        this.state = new TaskConfig();
        this.lock.unlock();
        this.callback.onNoConfig(this.ad);
    }

    /**
     * Receives the ad-unit download as type 2: onLoaded stores the mime on currentUnit and reports
     * status 3, onError reports 4, and onResult is ignored.
     */
    public final class GetLink implements ContentSource.Listener {
        @Override
        public final void onResult(ContentSource.Result result) {
        }

        @Override
        public final void onLoaded(String path, String mime) {
            if (!AdRequest2.this.cancelled.get()) {
                AdRequest2 owner = AdRequest2.this;
                owner.currentUnit.mime = mime;
                AdRequest2.reportState(owner, 2, 3);
            }
        }

        @Override
        public final void onError(String str) {
            if (!AdRequest2.this.cancelled.get()) {
                AdRequest2.reportState(AdRequest2.this, 2, 4);
            }
        }
    }

    /**
     * Receives the config-item download as type 1: onLoaded writes signature and token into ad
     * before reporting status 3, and onError reports 4.
     */
    public final class PrinterImpl implements ContentSource.Listener {
        @Override
        public final void onResult(ContentSource.Result result) {
        }

        @Override
        public final void onLoaded(String signature, String token) {
            if (!AdRequest2.this.cancelled.get()) {
                AdRequest2 owner = AdRequest2.this;
                ConfigItem configItem = owner.ad;
                configItem.signature = signature;
                configItem.token = token;
                AdRequest2.reportState(owner, 1, 3);
            }
        }

        @Override
        public final void onError(String str) {
            if (!AdRequest2.this.cancelled.get()) {
                AdRequest2.reportState(AdRequest2.this, 1, 4);
            }
        }
    }
}
