/*
 * Connects the OfferWall SDK, network code 12, to the shared adapter base. initialize checks that
 * the SDK is present, not yet initialized and given a context, then registers this object as the
 * SDK listener and passes the creative id, ad unit id, bid token and package name. Two static
 * flags are shared by every instance: initStarted lets one initialization run at a time, and ready
 * answers the isReady queries. SDK callbacks then fan out to event reports, to the AdEventSink
 * cast of the base listener, and to the weakly held FullscreenAdListener.
 */
package app.ads4;

import android.content.Context;
import android.util.Log;

import com.veldavex.sdk.OfferWall;
import com.veldavex.sdk.OfferWallListener;

import ads.AdErrorListener;
import ads.AdRequest2;
import ads.FullscreenAdListener;
import app.crypto.AppUtils;
import app.device.DeviceInfo2;
import app.dispatch.AdEventSink;
import app.ui.SdkHelper;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

public final class OfferWallAdapter extends BaseAdAdapter implements OfferWallListener {
    public static final String TAG = AppUtils.xorDecrypt(
            new byte[]{},
            new byte[]{}
    );
    /**
     * Claimed by getAndSet in initialize, so a second caller sees true and fails fast; both SDK
     * init callbacks clear it so a later attempt can run.
     */
    public static final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * Static, so all instances report the same readiness; set true after setConfig and on init
     * success, and false only on init failure.
     */
    public static final AtomicBoolean ready = new AtomicBoolean(false);

    public OfferWallAdapter(AdRequest2 request) {
        super(request, null);
        // Held weakly, so keeping the adapter cached does not keep the caller's listener alive;
        // every use checks get() for null.
        callbackRef = new WeakReference<>(request.getListener());
    }

    @Override
    public void initialize(Context context) {
        int network = 12;
        // Each early exit notifies the base class for code 12 and logs with the bid token, then
        // returns before touching the SDK.
        if (!OfferWallSupport.isOfferWallPresent()) {
            notifyError(network, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            s3.AppUtils.logWithCallbackData(12, config.getBidToken(), null,
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        if (OfferWallSupport.isInitialized()) {
            notifyInitSuccess(network);
            s3.AppUtils.logWithCallback(12, config.getBidToken(), null);
            return;
        }
        boolean isInit = OfferWallSupport.isInitialized();
        if (isInit) {
            notifyInitSuccess(12);
            s3.AppUtils.logWithCallback(12, config.getBidToken(), null);
            return;
        }
        // Checked after the initialized case, so an SDK that has already started reports success
        // even without a context.
        if (context == null) {
            notifyError(network, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            s3.AppUtils.logWithCallbackData(12, config.getBidToken(), null,
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        // getAndSet makes the check and the claim one atomic step: of two concurrent callers,
        // exactly one gets false and continues.
        boolean isInitializing = initStarted.getAndSet(true);
        if (isInitializing) {
            notifyError(network, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            s3.AppUtils.logWithCallbackData(12, config.getBidToken(), null,
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            return;
        }
        OfferWall offerWall = OfferWall.getInstance();
        // Registers this instance to receive the SDK callbacks implemented below.
        offerWall.setOfferWallListener(this);
        OfferWall.getInstance().setConfig(
                config.getCreativeId(),
                config.getAdUnitId(),
                config.getBidToken(),
                DeviceInfo2.getPackageName()
        );
        // Ready is set right after setConfig, before onOfferWallInitSuccess arrives, so isReady
        // can report true while the SDK is still starting; initStarted stays true until an init
        // callback clears it.
        ready.set(true);
    }

    @Override
    public boolean isReady(String placement) {
        // The placement is ignored; readiness is per SDK, not per placement.
        return ready.get();
    }

    @Override
    public boolean isReadyWith(String placement, String locale) {
        // Placement and locale are ignored; this reads the same flag as isReady.
        return ready.get();
    }

    @Override
    public void onLoadFailed(String error) {
        // A null error is only logged; nothing reaches the sink.
        if (error == null) {
            String msg = AppUtils.xorDecrypt(
                    new byte[]{},
                    new byte[]{}
            );
            SdkHelper.logDetail(TAG, msg);
            return;
        }
        boolean contains = error.contains(
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                )
        );
        // Only errors whose text contains the fixed marker string reach the sink; all others stop
        // here.
        if (!contains) return;
        AdErrorListener l = listener;
        // The base listener is cast to AdEventSink, so a listener of any other AdErrorListener
        // type would throw ClassCastException here.
        if (l != null) {
            ((AdEventSink) l).onError(12, config.getMediaType());
        }
    }

    @Override
    public void onOfferLoadFail(String error) {
        // Only logs and reports the failure with the error text appended; no listener is told.
        String tag = TAG;
        StringBuilder sb = new StringBuilder(
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                )
        );
        android.support.v4.media.d_2.t(sb, config.getMediaType(), tag, false);
        s3.AppUtils.reportEvent(
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ),
                config.getMediaType(),
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ) + error,
                null
        );
    }

    @Override
    public void onOfferWallClosed() {
        // Closing logs and reports first, then notifies both the sink and the weak fullscreen
        // listener.
        String msg = AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        ) + config.getMediaType();
        Log.d(TAG, msg);
        s3.AppUtils.reportEvent(
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ),
                config.getMediaType(),
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ),
                null
        );
        AdErrorListener l = listener;
        if (l != null) {
            ((AdEventSink) l).onClosed(config.getMediaType());
        }
        // The referent may already be collected, hence the null check.
        FullscreenAdListener fl = callbackRef.get();
        if (fl != null) {
            fl.onAdClosed();
        }
    }

    @Override
    public void onOfferWallCredited(double amount, double total) {
        String tag = TAG;
        StringBuilder sb = new StringBuilder(
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                )
        );
        android.support.v4.media.d_2.t(sb, config.getMediaType(), tag, false);
        String args = JsonUtils.createJsonParams(16, "");
        reportEvent(
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ),
                args
        );
        AdErrorListener l = listener;
        if (l != null) {
            ((AdEventSink) l).dispatchReward((int) amount, config.getMediaType());
        }
        FullscreenAdListener fl = callbackRef.get();
        if (fl != null) {
            String media = config.getMediaType();
            fl.onAdRewarded();
        }
        // A second report follows once both listeners have been told of the reward.
        s3.AppUtils.reportEvent(
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ),
                config.getMediaType(),
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ),
                null
        );
    }

    @Override
    public void onOfferWallGetUserCredits(JSONArray userCredits) {
        // Logs and reports the credits callback without notifying any listener.
        String tag = TAG;
        StringBuilder sb = new StringBuilder(
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                )
        );
        android.support.v4.media.d_2.t(sb, config.getMediaType(), tag, false);
        s3.AppUtils.reportEvent(
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ),
                config.getMediaType(),
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ),
                null
        );
    }

    @Override
    public void onOfferWallGetUserCreditsError(String serverError) {
        // The server error text is appended to the reported message.
        String tag = TAG;
        StringBuilder sb = new StringBuilder(
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                )
        );
        android.support.v4.media.d_2.t(sb, config.getMediaType(), tag, false);
        String err = AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        );
        s3.AppUtils.reportEvent(
                err,
                config.getMediaType(),
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ) + serverError,
                null
        );
    }

    @Override
    public void onOfferWallInitFail(String error) {
        // Clearing both flags lets the next initialize call start over instead of failing on
        // initStarted.
        initStarted.set(false);
        ready.set(false);
        notifyError(12, error);
        s3.AppUtils.logWithCallbackData(12, config.getBidToken(), null, error);
    }

    @Override
    public void onOfferWallInitSuccess() {
        // initStarted is cleared here too, so a later initialize that does not see the SDK as
        // initialized would run setConfig again.
        initStarted.set(false);
        ready.set(true);
        notifyInitSuccess(12);
        s3.AppUtils.logWithCallback(12, config.getBidToken(), null);
    }

    @Override
    public void onOfferWallMissingCreditsError() {
        // Only logged and reported, like the other credit callbacks.
        String tag = TAG;
        StringBuilder sb = new StringBuilder(
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                )
        );
        android.support.v4.media.d_2.t(sb, config.getMediaType(), tag, false);
        s3.AppUtils.reportEvent(
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ),
                config.getMediaType(),
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ),
                null
        );
    }

    @Override
    public void onOfferWallOfferClicked(String offerId) {
        // The offer id is appended to the report text.
        String tag = TAG;
        StringBuilder sb = new StringBuilder(
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                )
        );
        android.support.v4.media.d_2.t(sb, config.getMediaType(), tag, false);
        s3.AppUtils.reportEvent(
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ),
                config.getMediaType(),
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ) + offerId,
                null
        );
    }

    @Override
    public void onOfferWallOpened() {
        // Opening mirrors closing: log, report, then onOpened on the sink and onAdShowed on the
        // fullscreen listener.
        String msg = AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        ) + config.getMediaType();
        Log.d(TAG, msg);
        s3.AppUtils.reportEvent(
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ),
                config.getMediaType(),
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ),
                null
        );
        AdErrorListener l = listener;
        if (l != null) {
            ((AdEventSink) l).onOpened(config.getMediaType());
        }
        FullscreenAdListener fl = callbackRef.get();
        if (fl != null) {
            fl.onAdShowed();
        }
    }
}
