/*
 * Same flow as LoadCallback, but for a SyncManager. A missing or empty item list calls flush, each
 * new item id gets an AdRequest2 wired to the manager's listener, and every tracked request
 * receives the response. Errors are only logged under SyncManager.logTag.
 */
package app.ads5;

import app.remote.ConfigItem;
import app.remote.ConfigResponse;
import app.config2.NetworkHelper;
import app.crypto.AppUtils;
import app.log.AppLogger;

import java.util.Collection;
import java.util.List;

public final class RetryCallback implements NetworkHelper.ResponseCallback {
    public final SyncManager loader;

    public RetryCallback(SyncManager loader) {
        this.loader = loader;
    }

    @Override
    public final void onSuccess(ConfigResponse response) {
        List<ConfigItem> configs = response.items;
        if (configs == null || configs.isEmpty()) {
            loader.flush();
            return;
        }
        SyncManager loader = this.loader;
        loader.store = response;
        for (ConfigItem configItem : response.items) {
            // Ids already tracked keep their request, so a repeated response reaches the same
            // object and its cancel state.
            if (!loader.tasks.containsKey(configItem.id)) {
                loader.tasks.put(configItem.id, new AdRequest2(configItem.id, loader.listener));
            }
        }
        for (AdRequest2 adRequest2 : (Collection<AdRequest2>) loader.tasks.values()) {
            adRequest2.handleResponse(response);
        }
    }

    @Override
    public final void onError(String str) {
        AppLogger.errorWithPrefix(SyncManager.logTag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + str, false);
    }
}
