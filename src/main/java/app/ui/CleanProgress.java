package app.ui;

import android.text.TextUtils;

import app.bus.TaskEventBus;
import app.crypto.AppUtils;

/**
 * Subscribed by AdDialog2.processPending for the dialog's native item: when its channel posts, the
 * item's native ad is requested through the loader, as processPending does, unless the loader
 * already has its native listener.
 */
public final class CleanProgress implements TaskEventBus.Subscriber {
    public final NativeAdLoader host;
    public final SettingsConfig item;

    public CleanProgress(NativeAdLoader host, SettingsConfig item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onEvent(Object event) {
        synchronized (host) {
            if (host.nativeListener != null || TextUtils.isEmpty(item.getServerUrl())) {
                return;
            }
            host.nativeListener = host.new NativeAdListener2(item);
            host.placementId = item.getServerUrl();
            AppUtils.registerCallback(host.adTypeCode, item.getServerUrl(), host.nativeListener);
            AppUtils.recordEvent(host.adTypeCode, item.getServerUrl(), item.token.value, NativeAdLoader.smallAdConfig);
        }
    }
}
