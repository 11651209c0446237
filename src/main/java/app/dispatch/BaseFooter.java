/*
 * Bridges landing-page params to an ad SDK and relays the SDK's native ad events. isSupported and
 * resolveStatus map a param to a pair id, register this object as the SDK listener for that id,
 * and record the param's source in pendingKeys. The ad event callbacks then act only for ad units
 * found in that set. resolveStatus also builds an ad request and, when the config plugin is
 * present, starts the matching cached adapter. onRequest hands a param to a subtype handler from
 * DefaultHandlers, and the expiry and unknown-subtype cases reach the change listener as
 * ColorPalette codes.
 */
package app.dispatch;

import android.content.Context;
import android.support.v4.media.d_2;
import android.support.v4.media.session.h_2;
import android.text.TextUtils;
import ads.AdRequest2;
import ads.AdResponse;
import ads.NativeAdListener2;
import app.ads3.ConfigHost;
import app.ads3.RewardedVideoShower;
import app.ads4.AdapterCache;
import app.ads4.BaseAdAdapter;
import app.crypto.AppUtils;
import app.init.RemoteConfigLoader;
import app.log.AppLogger;
import app.model2.LandpageParam;
import app.plugin.PluginManager;
import app.text.Strings;
import app.ui.SdkHelper;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class BaseFooter extends ReportHelper implements NativeAdListener2 {

    public static final String TAG = AppUtils.xorDecrypt(
            new byte[]{},
            new byte[]{});

    /**
     * Holds the source keys that track adds and isTracked checks. Every access goes through lock,
     * so reads and writes from different threads don't overlap.
     */
    public final HashSet pendingKeys = new HashSet();
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * The subtype-to-callback table that onRequest consults. Only subtypes 1 and 2 have entries.
     */
    public final DefaultHandlers handlers = new DefaultHandlers();

    /**
     * The listener is held through a WeakReference, so it can be collected while this object
     * lives, and callback.get() may then return null.
     */
    public BaseFooter(ActionRouter.ChangeListener listener) {
        this.callback = new WeakReference<ActionRouter.ChangeListener>(listener);
    }

    @Override
    public void onAdLoaded(AdResponse result) {
        // Events for ad units that were never tracked are ignored. An empty or null unit counts as
        // untracked.
        if (!isTracked(result.adUnit)) return;
        d_2.t(new StringBuilder()
                .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(result.requestId)
                .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), result.adUnit, TAG, false);
    }

    @Override
    public void onAdFailedToLoad(AdResponse result) {
        if (!isTracked(result.adUnit)) return;
        d_2.t(new StringBuilder()
                .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(result.requestId)
                .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), result.adUnit, TAG, false);
    }

    @Override
    public void onAdShown(AdResponse result) {
        if (!isTracked(result.adUnit)) return;
        d_2.t(new StringBuilder()
                .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(result.requestId)
                .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), result.adUnit, TAG, false);
    }

    @Override
    public void onAdClicked(AdResponse result) {
        if (!isTracked(result.adUnit)) return;
        d_2.t(new StringBuilder()
                .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(result.requestId)
                .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), result.adUnit, TAG, false);
    }

    @Override
    public void onAdImpression(AdResponse result) {
        if (!isTracked(result.adUnit)) return;
        d_2.t(new StringBuilder()
                .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(result.requestId)
                .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), result.adUnit, TAG, false);
    }

    @Override
    public void onAdExpired(AdResponse result) {
        if (!isTracked(result.adUnit)) return;
        d_2.t(new StringBuilder()
                .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(result.requestId)
                .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), result.adUnit, TAG, false);
        // On expiry the listener, if it is still reachable, gets ColorPalette code 6. The other
        // event callbacks only log.
        if (callback.get() != null) {
            ColorPalette.Builder pair = new ColorPalette.Builder();
            pair.code = 6;
            callback.get().onChange(new ColorPalette(pair));
        }
    }

    @Override
    public void onInitSuccess() {
        AppLogger.debugWithPrefix(TAG,
                AppUtils.xorDecrypt(new byte[]{},
                        new byte[]{}), false);
    }

    @Override
    public void onAdEvent(String eventType, AdResponse result) {
        if (!isTracked(result.adUnit)) return;
        SdkHelper.logDetail(TAG,
                AppUtils.xorDecrypt(new byte[]{},
                        new byte[]{}) + result.requestId + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + result.adUnit);
    }

    @Override
    public void onError(String error) {
        SdkHelper.logDetail(TAG,
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + error);
    }

    @Override
    public void onAdStateChanged(String state, boolean isActive) {
        AppLogger.debugWithPrefix(TAG,
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + isActive, false);
    }

    @Override
    public boolean isSupported(LandpageParam param) {
        // A mapped value of 0 means the param has no pair id, so it is unsupported and the SDK is
        // never touched.
        int pairId = getMappedValue(param);
        if (pairId == 0) return false;
        // Only an id the SDK already reports as enabled is accepted. This object is then
        // registered as its listener, and the source is tracked so that events keyed by that
        // source pass isTracked.
        if (SdkHelper.isEnabledForId(pairId)) {
            SdkHelper.recordLinkCallback(pairId, param.placement, (NativeAdListener2) this);
            track(param.source);
            AppLogger.debugWithPrefix(TAG,
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + pairId, false);
            return true;
        }
        return false;
    }

    @Override
    public int resolveStatus(Context context, LandpageParam param, String matchKey) {
        int pairId = getMappedValue(param);
        if (pairId == 0) {
            return 1;
        }
        StringBuilder builder = new StringBuilder();
        d_2.w(new byte[]{}, new byte[]{}, builder, pairId);
        AppLogger.debugWithPrefix(TAG,
                builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(matchKey).toString(), false);
        if (SdkHelper.isEnabledForId(pairId)) {
            SdkHelper.recordLinkCallback(pairId, param.placement, (NativeAdListener2) this);
            track(param.source);
            StringBuilder enabledBuilder = new StringBuilder();
            d_2.w(new byte[]{}, new byte[]{}, enabledBuilder, pairId);
            Strings.appendAndLog(new byte[]{}, new byte[]{}, enabledBuilder, matchKey, TAG, false);
            return 0;
        }

        // createRequest may return null, so the request is checked before any plugin work.
        AdRequest2 request = ReportHelper.createRequest(pairId, param, matchKey);
        if (request == null) {
            StringBuilder failedBuilder = new StringBuilder();
            d_2.w(new byte[]{}, new byte[]{}, failedBuilder, pairId);
            h_2.o(new byte[]{}, new byte[]{}, failedBuilder, matchKey);
            AppLogger.debugWithPrefix(TAG,
                    failedBuilder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).toString(), false);
            return 2;
        }

        // Adapter startup happens only when the named plugin is registered. Without it, the method
        // still tracks the source and returns 3.
        if (PluginManager.getInstance().hasPlugin(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            ConfigHost manager = (ConfigHost) PluginManager.getInstance().getPlugin(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            RewardedVideoShower shower = manager.getShower();
            // Overrides are merged into the request before any of its fields are read below.
            RemoteConfigLoader.mergeOverrides(request);
            String cacheTag = AdapterCache.label;
            AdapterCache cache = AdapterCache.InstanceHolder.INSTANCE;
            String tag = AdapterCache.label;
            AppLogger.debugWithPrefix(tag,
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + request.adType, false);
            // Without an SDK key no adapter is fetched or created, and the request is only logged.
            if (TextUtils.isEmpty(request.sdkKey)) {
                AppLogger.debugWithPrefix(tag,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + request.adType, false);
            } else {
                AppLogger.debugWithPrefix(tag,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + request.sdkKey, false);
                d_2.t(new StringBuilder()
                        .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(request.adType)
                        .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(request.placementId)
                        .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), request.requestKey, tag, false);
                // The cache returns an adapter for this adType, possibly null. When there is one,
                // this object listens on the request's placementId and the adapter is initialized
                // with the given context.
                BaseAdAdapter adapter = cache.getOrCreateAdapter(request.adType, request);
                if (adapter != null) {
                    adapter.addListener(request.placementId, this);
                    adapter.initialize(context);
                }
                AppLogger.debugWithPrefix(tag,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + request.adType, false);
            }
        }

        // The source is tracked even when no adapter was started, so ad events for it are not
        // filtered out.
        track(param.source);

        StringBuilder doneBuilder = new StringBuilder();
        d_2.w(new byte[]{}, new byte[]{}, doneBuilder, pairId);
        Strings.appendAndLog(new byte[]{}, new byte[]{}, doneBuilder, matchKey, TAG, false);
        return 3;
    }

    @Override
    public void onRequest(LandpageParam param, String sourceUrl, ActionRouter.ChangeListener listener) {
        // Handlers are keyed by param.subType. For example, subtype 2 goes to AdCallback, while
        // subtype 3 finds nothing.
        ResultCallback handler = this.handlers.get(param.subType);

        // An unknown subtype is reported as code 5 to the passed listener, not the weakly held
        // one. With a null listener it is dropped without any notice.
        if (handler == null) {
            if (listener != null) {
                ColorPalette.Builder pair = new ColorPalette.Builder();
                pair.code = 5;
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{});
                listener.onChange(new ColorPalette(pair));
            }
            return;
        }

        // Unlike DispatchHandler.onRequest, this sends no success code to the listener after the
        // handler runs.
        handler.onResult(sourceUrl, param);
    }

    @Override
    public boolean shouldHandle(LandpageParam param) {
        int pairId = getMappedValue(param);
        if (pairId == 0) return false;
        // A null placement or source is passed as an empty string, so the flag check never
        // receives null.
        return SdkHelper.checkPairFlag(pairId, param.placement != null ? param.placement : "", param.source != null ? param.source : "");
    }

    /**
     * The read lock lets several event callbacks check membership at once, while track takes the
     * write lock to add.
     */
    public boolean isTracked(String key) {
        if (TextUtils.isEmpty(key)) return false;

        this.lock.readLock().lock();
        boolean isTracked = this.pendingKeys.contains(key);
        this.lock.readLock().unlock();

        return isTracked;
    }

    public void track(String key) {
        // Empty or null keys are never stored, which matches isTracked rejecting them before it
        // locks.
        if (TextUtils.isEmpty(key)) return;

        this.lock.writeLock().lock();
        this.pendingKeys.add(key);
        this.lock.writeLock().unlock();
    }
}
