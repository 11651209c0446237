package app.init;

import android.content.Context;
import android.text.TextUtils;

import ads.AdRequest2;
import app.config.ConfigStore;

/**
 * The SDK's remote config as its ad requests use it: the key/value store it is kept in
 * (app.config.ConfigStore) is loaded once the SDK's init has ended, and a request built from it
 * (app.dispatch.ReportHelper.createRequest) gets the keys app.dispatch.BaseFooter starts the
 * ad network with.
 */
public final class RemoteConfigLoader {

    private RemoteConfigLoader() {
    }

    /**
     * The SDK's init has ended (app.plugin.InitCallback2, with a result or an error): loads the
     * stored config unless it is loaded already.
     */
    public static void applyConfig(Context context) {
        if (context == null) {
            return;
        }
        ConfigStore.getInstance().init(context);
    }

    /**
     * Fills the network keys of the request that are still unset from the values the config gave
     * it: the SDK key is its ad unit id, the placement its media type, the request key its bid token.
     */
    public static void mergeOverrides(AdRequest2 request) {
        if (request == null) {
            return;
        }
        if (TextUtils.isEmpty(request.sdkKey)) {
            request.sdkKey = request.adUnitId;
        }
        if (TextUtils.isEmpty(request.placementId)) {
            request.placementId = request.mediaType;
        }
        if (TextUtils.isEmpty(request.requestKey)) {
            request.requestKey = request.bidToken;
        }
    }
}
