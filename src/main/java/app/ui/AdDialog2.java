/*
 * Full-screen dialog that shows a BannerLayout styled from a PreferenceHolder and wires ad
 * listeners kept in a NativeAdLoader. The constructor creates the loader and makes the dialog its
 * callback. initContent builds the banner and calls refresh, which applies the model's colour and
 * theme settings. processPending takes the first config item whose userName matches a key,
 * subscribes an event-bus callback and installs one interstitial or native listener on the loader
 * under its monitor. dismiss undoes that: it detaches the listeners from the adapter registries,
 * clears the loader's fields and hands any loaded ad to AppUtils.dispatchEvent.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import ads.AdResponse;
import ads.AdSize2;
import app.ads3.ConfigHost;
import app.ads4.AdapterRegistry;
import app.ads4.AdapterRegistry3;
import app.ads4.BaseAdAdapter;
import app.crypto.AppUtils;
import app.bus.TaskEventBus;
import app.plugin.PluginManager;

public final class AdDialog2 extends FullScreenDialog implements NativeAdLoader.AdContainerCallback {

    /**
     * Created in initContent and null until then, which refresh checks for.
     */
    public BannerLayout bannerView;

    /**
     * Holds the listener, ad unit and placement state that processPending sets and dismiss clears;
     * assigned once in the constructor.
     */
    public NativeAdLoader controller;

    /**
     * Not set in this class; it must be assigned before initContent, processPending or a Back
     * release, because those read it without a null check.
     */
    public PreferenceHolder model;
    public interface ViewSetup { }
    public static final int CONSTANT = 0;

    public AdDialog2(@NonNull Activity activity) {
        super(activity);
        controller = new NativeAdLoader();
        controller.callback = this;
    }

    /**
     * Prepends the tag from xorDecrypt to message, writes the result through app.ui.AppUtils.log
     * and returns it, so callers can reuse exactly the text that was logged.
     */
    public static String log(String message) {
        String tagged = AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + message;
        app.ui.AppUtils.log(tagged);
        return tagged;
    }

    @Override
    public final void initContent() {
        bannerView = new BannerLayout(getContext());
        bannerView.setBackgroundColor(Color.TRANSPARENT);
        setContentView(bannerView);
        // Runs after setContentView, so bannerView exists and the first theme is applied at once;
        // getWidth() is still 0 here, and BannerLayout recomputes its sizes in onLayout.
        refresh();
    }

    public final void processPending() {
        // Iterates a copy, so callbacks that change model.items during the loop cannot disturb it;
        // an empty list returns at once.
        ArrayList<SettingsConfig> live = new ArrayList<>(model.items);
        if (live.isEmpty()) {
            return;
        }
        for (final SettingsConfig item : live) {
            // Items whose userName equals neither key are skipped. The first item that passes ends
            // the loop through one of the breaks below, so at most one item is handled per call.
            if (!AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals((String) item.userName.value)
                    && !AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals((String) item.userName.value)) {
                continue;
            }

            final NativeAdLoader host = controller;
            if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals((String) item.userName.value)) {
                // Locking the loader keeps the interstitialListener check and its assignment
                // together against other code that synchronizes on the same loader.
                synchronized (host) {
                    // An item without a server URL stops the whole pass, not just this item.
                    if (TextUtils.isEmpty(item.getServerUrl())) {
                        break;
                    }
                    NativeAdLoader.logWithPrefix(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));

                    CardPressCallback cb;
                    cb = new CardPressCallback(host, item);

                    // The subscription happens before the duplicate check. Each qualifying call
                    // therefore adds a CardPressCallback, even when a listener already exists.
                    TaskEventBus.subscribe(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), cb);

                    // Only one interstitial listener per loader: once it is set, later items leave
                    // adUnit and the listener untouched until dismiss clears them.
                    if (host.interstitialListener != null) {
                        break;
                    }
                    host.adUnit = item.getServerUrl();
                    String token = item.token.value;
                    host.interstitialListener = host.new InterstitialAdListener2(item);
                    SdkHelper.recordCallback(host.adTypeCode, item.getServerUrl(), host.interstitialListener);

                    // The size comes straight from the item, e.g. maxWidth 320 and maxHeight 50
                    // give AdSize2(320, 50).
                    AdSize2 size = new AdSize2(item.maxWidth.value.intValue(), item.maxHeight.value.intValue());
                    SdkHelper.logEntry(host.adTypeCode, item.getServerUrl(), item.token.value, size);
                }
                break;
            } else if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals((String) item.userName.value)) {
                synchronized (host) {
                    if (TextUtils.isEmpty(item.getServerUrl())) {
                        break;
                    }
                    NativeAdLoader.logWithPrefix(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));

                    CleanProgress cb = new CleanProgress(host, item);
                    TaskEventBus.subscribe(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), cb);

                    // Same single-listener rule as the interstitial branch: an existing native
                    // listener keeps its placementId until dismiss.
                    if (host.nativeListener != null) {
                        break;
                    }
                    host.nativeListener = host.new NativeAdListener2(item);
                    host.placementId = item.getServerUrl();
                    String token = item.token.value;

                    // Size hints go to the adapter only for ad type 3 and only when at least one
                    // dimension is positive: 300×0 passes, 0×0 does not.
                    if (host.adTypeCode == 3 && (item.maxWidth.value.intValue() > 0 || item.maxHeight.value.intValue() > 0)) {
                        int adType = host.adTypeCode;
                        String placement = item.getServerUrl();
                        int width = item.maxWidth.value.intValue();
                        int height = item.maxHeight.value.intValue();

                        // nativeAdapters() is called on the plugin before the handler lookup.
                        // Without the plugin no hint is sent, but the listener is still registered
                        // below.
                        if (PluginManager.getInstance().hasPlugin(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                            ((ConfigHost) PluginManager.getInstance().getPlugin(
                                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))).nativeAdapters();

                            int type = AdapterRegistry.defaultType;

                            // A missing handler for this ad type is tolerated.
                            BaseAdAdapter handler = AdapterRegistry.InstanceHolder.INSTANCE.getHandler(adType);
                            if (handler != null) {
                                handler.onStatus(width, height, placement);
                            }
                        }
                    }

                    AppUtils.registerCallback(host.adTypeCode, item.getServerUrl(), host.nativeListener);

                    AppUtils.recordEvent(host.adTypeCode, item.getServerUrl(), item.token.value, NativeAdLoader.smallAdConfig);
                }
                break;
            }
            break;
        }
    }

    public final void refresh() {
        if (bannerView == null) {
            return;
        }
        // lastSyncTime is narrowed to int first, so only its low 32 bits reach toArgb.
        bannerView.setBackgroundColor(app.ui.AppUtils.toArgb((int) model.lastSyncTime.value.longValue()));
        bannerView.bind(model.settings);
    }

    @Override
    public final void dismiss() {
        // The parent dismissal runs first, and the loader cleanup follows after it.
        super.dismiss();
        NativeAdLoader host = controller;
        if (host != null) {
            NativeAdLoader.InterstitialAdListener2 interstitial = host.interstitialListener;
            if (interstitial != null) {
                int adType = host.adTypeCode;
                String slot = host.adUnit;
                // Without the plugin the adapter is not told to drop the listener. The loader
                // fields are still cleared below, so a later processPending can install a fresh
                // listener.
                if (PluginManager.getInstance().hasPlugin(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                    ((ConfigHost) PluginManager.getInstance().getPlugin(
                            AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))).interstitialAdapters();
                    int type = AdapterRegistry3.TYPE_NONE;
                    AdapterRegistry3 registry = AdapterRegistry3.InstanceHolder.INSTANCE;
                    BaseAdAdapter handler = registry.getAdapter(adType);
                    if (handler != null) {
                        handler.removeListener(slot, interstitial);
                    }
                }
                host.interstitialListener = null;
                host.adUnit = null;
            }
            NativeAdLoader.NativeAdListener2 nativeListener = host.nativeListener;
            if (nativeListener != null) {
                int adType = host.adTypeCode;
                // placementId is read here, before the locked block below sets it to null.
                String placement = host.placementId;
                if (PluginManager.getInstance().hasPlugin(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                    ((ConfigHost) PluginManager.getInstance().getPlugin(
                            AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))).nativeAdapters();
                    int type = AdapterRegistry.defaultType;
                    AdapterRegistry registry = AdapterRegistry.InstanceHolder.INSTANCE;
                    BaseAdAdapter handler = registry.getHandler(adType);
                    if (handler != null) {
                        handler.removeListener(placement, nativeListener);
                    }
                }
                host.nativeListener = null;
            }
            // Uses the loader's lock object rather than the loader's own monitor taken in
            // processPending. Any loaded ad is dispatched with the current placementId, and then
            // both are cleared, so the same ad is handed over at most once.
            synchronized (host.lock) {
                AdResponse callback = host.loadedAd;
                if (callback != null) {
                    AppUtils.dispatchEvent(host.adTypeCode, host.placementId, callback);
                    host.loadedAd = null;
                }
                host.placementId = null;
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final boolean onKeyUp(int keyCode, @NonNull KeyEvent event) {
        // When soundEnabled is false, releasing Back returns false without the parent handling, so
        // Back does not close the dialog. Other keys, and Back with sound enabled, get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !model.soundEnabled.value.booleanValue()) {
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }
}
