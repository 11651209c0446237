/*
 * Handles a config response for a DownloadMonitor. A missing or empty item list is only logged.
 * Otherwise the response is stored, an AdRequest2 is created for each id not yet tracked, and
 * every tracked request, old or new, receives the response. On error, the monitor's listener is
 * told onFinish if its reference still holds it.
 */
package app.ads5;

import app.remote.ConfigItem;
import app.remote.ConfigResponse;
import app.config2.NetworkHelper;
import app.crypto.AppUtils;
import app.log.AppLogger;
import app.ui.SdkHelper;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.List;

public final class LoadCallback implements NetworkHelper.ResponseCallback {
    public final DownloadMonitor monitor;

    public LoadCallback(DownloadMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onSuccess(ConfigResponse response) {
        List<ConfigItem> configs = response.items;
        if (configs == null || configs.isEmpty()) {
            SdkHelper.logDetail("", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        DownloadMonitor downloadMonitor = this.monitor;
        downloadMonitor.store = response;
        for (ConfigItem configItem : response.items) {
            // Existing requests are kept, so their held items let a repeated response report
            // status 1 instead of loading again.
            if (!downloadMonitor.tasks.containsKey(configItem.id)) {
                downloadMonitor.tasks.put(configItem.id, new AdRequest2(configItem.id, downloadMonitor.listener));
            }
        }
        // Cleared before any request is dispatched, so it reads false while the requests run.
        downloadMonitor.finished.set(false);
        for (AdRequest2 adRequest2 : (Collection<AdRequest2>) downloadMonitor.tasks.values()) {
            adRequest2.handleResponse(response);
        }
    }

    @Override
    public final void onError(String str) {
        AppLogger.errorWithPrefix("", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + str, false);
        DownloadMonitor downloadMonitor = this.monitor;
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        Reference<SdkManager.SdkListener> owner = downloadMonitor.owner;
        // The reference can be empty or cleared, so both the field and its referent are checked
        // before calling onFinish.
        if (owner != null && owner.get() != null) {
            downloadMonitor.owner.get().onFinish();
        }
    }
}
