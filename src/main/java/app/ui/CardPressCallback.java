package app.ui;

import android.text.TextUtils;

import ads.AdSize2;
import app.bus.TaskEventBus;

/**
 * Subscribed by AdDialog2.processPending for the dialog's interstitial item: when its channel
 * posts, the item's ad is requested through the loader, as processPending does, unless the loader
 * already has its interstitial listener.
 */
public final class CardPressCallback implements TaskEventBus.Subscriber {
    public final NativeAdLoader host;
    public final SettingsConfig item;

    public CardPressCallback(NativeAdLoader host, SettingsConfig item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onEvent(Object event) {
        synchronized (host) {
            if (host.interstitialListener != null || TextUtils.isEmpty(item.getServerUrl())) {
                return;
            }
            host.adUnit = item.getServerUrl();
            host.interstitialListener = host.new InterstitialAdListener2(item);
            SdkHelper.recordCallback(host.adTypeCode, item.getServerUrl(), host.interstitialListener);
            AdSize2 size = new AdSize2(item.maxWidth.value.intValue(), item.maxHeight.value.intValue());
            SdkHelper.logEntry(host.adTypeCode, item.getServerUrl(), item.token.value, size);
        }
    }
}
