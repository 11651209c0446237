/*
 * Takes the offer wall adapters' open, close, reward and error events and landing-page requests.
 * Each event becomes a ColorPalette for the ActionRouter listener held weakly in callback. Each
 * landing-page request goes to the LogCallback registered for its sub type, and its outcome is
 * reported to the listener passed with the request.
 */
package app.dispatch;

import ads.AdErrorListener;
import app.di.AppHelper;
import app.log.AppLogger;
import app.model2.LandpageParam;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * The ReportHelper ActionRouter makes for the offer wall ad types (1, 2, 4, 5, 6, 7, 11, 12). The
 * offer wall adapters hold it as their AdErrorListener and report open, close, reward and error
 * events to it; it passes each on to the router's listener. Landing-page requests go to the
 * LogCallbacks by the page's sub type (each one tracks the result code ReportHelper.mapResultCode
 * gives that sub type).
 */
public final class AdEventSink extends ReportHelper implements AdErrorListener {

    public static final String EVENT_SINK_TAG = "AdEventSink";

    public final int appId;
    /**
     * Built in the field initializer, so it exists before the constructor builds the LogCallbacks
     * that take it.
     */
    public final Owner owner = new Owner(this);
    /**
     * Keyed by landing-page sub type. Sub types 1 and 9 both use LogCallbackA2, and 2 and 10 both
     * use LogCallbackB2; each pair differs only in the 0 or 1 handed to the constructor.
     */
    public final HashMap<Integer, ReportHelper.ResultCallback> handlers = new HashMap<>();
    public String placementId;

    /** Gives the LogCallbacks the sink they report for. */
    public static final class Owner {
        public final AdEventSink outer;

        public Owner(AdEventSink outer) {
            this.outer = outer;
        }
    }

    public AdEventSink(int appId, ActionRouter.ChangeListener listener) {
        this.appId = appId;
        // Only weakly held, so the sink does not keep the listener alive; once it is collected,
        // notifyListener drops every event.
        this.callback = new WeakReference<>(listener);
        handlers.put(1, new LogCallbackA2(owner, 0));
        handlers.put(2, new LogCallbackB2(owner, 0));
        handlers.put(3, new LogCallbackC(owner));
        handlers.put(9, new LogCallbackA2(owner, 1));
        handlers.put(10, new LogCallbackB2(owner, 1));
    }

    @Override
    public boolean isSupported(LandpageParam param) {
        int pairId = getMappedValue(param);
        // A mapped value of 0 means unsupported, without asking AppHelper.
        if (pairId == 0) return false;
        return AppHelper.isFeatureEnabled(pairId);
    }

    @Override
    public void onRequest(LandpageParam param, String sourceUrl, ActionRouter.ChangeListener listener) {
        // For example, sub type 4 has no handler, so the request listener gets code 5 and nothing
        // runs; sub type 9 runs LogCallbackA2(owner, 1), then gets code 0.
        ResultCallback handler = this.handlers.get(param.subType);
        if (handler == null) {
            if (listener != null) {
                ColorPalette.Builder pair = new ColorPalette.Builder();
                pair.code = 5;
                listener.onChange(new ColorPalette(pair));
            }
            return;
        }
        handler.onResult(sourceUrl, param);
        if (listener != null) {
            ColorPalette.Builder pair = new ColorPalette.Builder();
            pair.code = 0;
            listener.onChange(new ColorPalette(pair));
        }
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void onError(int adType, String unitOrMessage) {
        AppLogger.errorWithPrefix(EVENT_SINK_TAG, "error " + adType + " " + unitOrMessage, false);
        // Errors use the ad type as code, while open, close and reward use appId.
        notifyListener(adType, 0, unitOrMessage);
    }

    public void onOpened(String unitId) {
        AppLogger.debugWithPrefix(EVENT_SINK_TAG, "opened " + appId + " " + unitId, false);
        // Opened and closed send the same code, value 0 and unit id, so the listener cannot tell
        // them apart.
        notifyListener(appId, 0, unitId);
    }

    public void onClosed(String unitId) {
        AppLogger.debugWithPrefix(EVENT_SINK_TAG, "closed " + appId + " " + unitId, false);
        notifyListener(appId, 0, unitId);
    }

    public void dispatchReward(int amount, String unitId) {
        AppLogger.debugWithPrefix(EVENT_SINK_TAG, "reward " + amount + " " + unitId, false);
        // The amount becomes the palette's second value, rangeEnd.
        notifyListener(appId, amount, unitId);
    }

    private void notifyListener(int code, int value, String message) {
        ActionRouter.ChangeListener listener = callback.get();
        if (listener == null) return;
        ColorPalette.Builder pair = new ColorPalette.Builder();
        pair.code = code;
        pair.value = value;
        pair.message = message;
        listener.onChange(new ColorPalette(pair));
    }
}
