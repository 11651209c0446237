/*
 * Opens one offerwall chosen by kind: IronSource (3), Adjoe (5), Tapjoy (6), Fyber (8), AdGem (13)
 * or OfferWall (16). Each case reads its adapter from the shared AdAdapterFactory adapters at a
 * fixed index smaller than the kind, and ends when that adapter is null. Four of the cases also
 * need the current Activity from AppState and stop with a log line when there is none. After a
 * show request, an EventTracker event is sent with case-specific parameters. Unknown kinds do
 * nothing.
 */
package app.ads3;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.adgem.android.AdGem;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.veldavex.sdk.OfferWall;
import com.tapjoy.TJPlacement;

import ads.AdErrorListener;

import analytics.device.ParamMap;

import app.ads4.AdAdapterFactory;
import app.ads4.AdGemOfferWallAdapter;
import app.ads4.AdgemOfferWall;
import app.ads4.AdjoeAvailability;
import app.ads4.AdjoeOfferwallAdapter;
import app.ads4.FyberOfferwallAdapter;
import app.ads4.FyberRequestHelper;
import app.ads4.IronSourceOfferwallAdapter;
import app.ads4.ParamsMap;
import app.ads4.OfferWallAdapter;
import app.ads4.OfferWallSupport;
import app.ads4.ReportParams;
import app.ads4.RequestParams;
import app.ads4.SdkLoader;
import app.ads4.TapjoyAdapter;

import app.attribution.EventParams;

import app.crypto.AppUtils;

import app.context.AppState;

import app.dispatch.AdEventSink;

import app.ui.SdkHelper;


import tracking.EventTracker;

import io.adjoe.sdk.Adjoe;
import io.adjoe.sdk.AdjoeException;
import io.adjoe.sdk.AdjoeParams;

/**
 * 打开各种广告墙
 *
 */
public final class OfferwallLauncher {

    /**
     * 广告墙
     *
     * @param kind        int 表示广告墙类型
     * @param userId      渠道标识，也用作 IronSource 广告墙的自定义参数
     * @param userName    广告位置
     * @param rewardValue IronSource 广告墙的位置名
     */
    public static void showOfferwall(final int kind, final String userId,
                                     final String userName, final String rewardValue) {

        AdAdapterFactory factory = AdAdapterFactory.getInstance();
        switch (kind) {
            // IronSource 广告墙
            case 3: {
                // IronSource needs both its adapter at index 2 and the SdkLoader.sdkReady flag. If
                // either is missing, the show and the event are both skipped.
                IronSourceOfferwallAdapter handler = (IronSourceOfferwallAdapter) factory.adapters.get(2);
                if (handler == null || !SdkLoader.sdkReady.get()) {
                    return;
                }
                // userId becomes the offerwall custom parameters. An empty id passes null instead,
                // so no ReportParams object is built for it.
                if (TextUtils.isEmpty(userId)) {
                    SupersonicConfig.getConfigObj()
                            .setOfferwallCustomParams(null);
                } else {
                    SupersonicConfig.getConfigObj()
                            .setOfferwallCustomParams(new ReportParams(userId));
                }
                // rewardValue is the placement name; when it is empty, the no-argument
                // showOfferwall is used.
                if (TextUtils.isEmpty(rewardValue)) {
                    IronSource.showOfferwall();
                } else {
                    IronSource.showOfferwall(rewardValue);
                }
                // The event carries rewardValue and userId and is sent right after the show call,
                // with no check that the wall appeared.
                EventTracker.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new ParamsMap(rewardValue, userId));
                break;
            }
            // Adjoe 广告墙
            case 5: {
                AdjoeOfferwallAdapter handler = (AdjoeOfferwallAdapter) factory.adapters.get(4);
                // Adjoe runs only when its adapter exists and AdjoeAvailability reports it
                // available; otherwise the case just breaks.
                if (handler != null && AdjoeAvailability.isAvailable()) {
                    Activity currentActivity = AppState.getCurrentActivity();
                    if (currentActivity == null) {
                        SdkHelper.logDetail(AdjoeOfferwallAdapter.logTag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        return;
                    }
                    try {
                        // A user event with code 14 is sent first. Then the offerwall intent is
                        // built with the same uaChannel (userId) and placement (userName). Both
                        // calls sit inside the try, so an AdjoeException from either one skips the
                        // launch and the event, and is logged and passed to LrReporter.
                        Adjoe.sendUserEvent(currentActivity,
                                14,
                                null,
                                new AdjoeParams.Builder()
                                        .setUaChannel(userId)
                                        .setPlacement(userName)
                                        .build());
                        Intent intent=Adjoe.getOfferwallIntent(currentActivity,
                                new AdjoeParams.Builder()
                                        .setUaChannel(userId)
                                        .setPlacement(userName)
                                        .build());
                        handler.extraData = intent.getComponent().getClassName();
                        currentActivity.startActivity(intent);
                        EventTracker.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new RequestParams(userName, userId));
                    } catch (AdjoeException e) {
                        Log.e(AdjoeOfferwallAdapter.logTag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getLocalizedMessage());
                        app.config2.LrReporter.sendWithParams(null,  e.toString(), AppUtils.getCurrentFileName(), AppUtils.getCurrentMethodName());
                    }
                }
                break;
            }
            // Tapjoy 广告墙
            case 6: {
                TapjoyAdapter handler = (TapjoyAdapter) factory.adapters.get(5);
                if (handler == null) {
                    return;
                }
                // When Tapjoy content is available, it is shown only if it is also ready, but the
                // event is sent either way. When no content is available, a content request is
                // started and nothing is shown or tracked, so a later call is needed to show it.
                TJPlacement placement = handler.placement;
                if (placement != null) {
                    if (placement.isContentAvailable()) {
                        if (placement.isContentReady()) {
                            placement.showContent();
                        }
                        EventTracker.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new EventParams(handler));
                    } else {
                        placement.requestContent();
                    }

                }
                break;
            }
            // Fyber 广告墙
            case 8: {
                FyberOfferwallAdapter handler = (FyberOfferwallAdapter) factory.adapters.get(7);
                if (handler == null) {
                    return;
                }
                // Fyber depends on a pending intent from FyberRequestHelper; without one, the case
                // logs and breaks.
                final Intent pendingIntent = FyberRequestHelper.getPendingIntent();
                if (pendingIntent == null) {
                    SdkHelper.logDetail(FyberOfferwallAdapter.logTag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                } else {
                    final Activity currentActivity = AppState.getCurrentActivity();
                    if (currentActivity == null) {
                        SdkHelper.logDetail(FyberOfferwallAdapter.logTag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        return;
                    }
                    try {
                        // Open the offerwall activity
                        currentActivity.startActivityForResult(pendingIntent, 19005);
                        final AdErrorListener listener = handler.listener;
                        //传入ID
                        if (listener != null) {
                            final String placementId = FyberRequestHelper.getPlacementId();
                            ((AdEventSink) listener).setPlacementId(placementId);
                        }
                        // The showed callback fires right after startActivityForResult returns,
                        // not when the wall becomes visible.
                        if (handler.callbackRef.get() != null) {
                            handler.callbackRef.get().onAdShowed();
                        }
                        EventTracker.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new EventParams());
                    } catch (Exception e) {
                        SdkHelper.logDetail(FyberOfferwallAdapter.logTag, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage());
                    }
                }
                break;
            }
            // AdGem Offerwall
            case 13: {
                AdGemOfferWallAdapter handler = (AdGemOfferWallAdapter) factory.adapters.get(11);
                if (handler == null) {
                    return;
                }
                Activity currentActivity = AppState.getCurrentActivity();
                if (currentActivity == null) {
                    SdkHelper.logDetail(AdGemOfferWallAdapter.TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    return;
                }
                // AdGem shows and tracks only when its offerwall is ready; otherwise nothing
                // happens and no load is requested here.
                if (AdgemOfferWall.isOfferWallReady()) {
                    AdGem.get().showOfferWall(currentActivity);
                    EventTracker.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new ReportParams(handler));
                }
                break;
            }
            // OfferWall
            case 16: {
                OfferWallAdapter handler = (OfferWallAdapter) factory.adapters.get(12);
                if (handler == null) {
                    return;
                }
                Activity currentActivity = AppState.getCurrentActivity();
                if (currentActivity == null) {
                    SdkHelper.logDetail(OfferWallAdapter.TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    return;
                }
                // Any exception from showOfferWall is rethrown wrapped in RuntimeException. Unlike
                // the other cases, a failure here reaches the caller and the event is not sent.
                boolean offerwallReady = OfferWallSupport.isInitialized();
                if (offerwallReady) {
                    try {
                        OfferWall.getInstance().showOfferWall(currentActivity);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    ParamMap eventParams = new ParamMap(handler);
                    EventTracker.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), eventParams);
                }
                break;
            }
            default:
                break;

        }
    }
}
