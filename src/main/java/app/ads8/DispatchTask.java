package app.ads8;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.callbacks.RewardedCallback;

import app.deeplink.AnalyticsManager;
import async.Callback;
import async.ValueCallback;
import kotlin.collections.ArraysKt;
import app.model.Offer;
import events.RetryStore;
import holder.AdSessionHolder;
import app.ad.ConfigKey;
import app.ads7.Dispatcher;
import screen.DismissibleScreen;
import app.crash.PollfishListeners;
import shield.CrashGuard;
import app.ui.AdDialog2;
import app.ui.BannerLayout;
import app.ui.NativeAdLoader;

import java.util.List;
import java.util.Map;

import net.pubnative.lite.sdk.viewability.ViewabilityManager;

public final class DispatchTask implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public DispatchTask(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                {
                    final StateMachine machine = (StateMachine) first;
                    final ConfigKey key = (ConfigKey) second;
                    machine.getClass();
                    if (key.matchesDefault()) {
                        machine.applyDefault();
                    } else {
                        machine.applyCustom();
                    }
                    break;
                }
            case 1:
                {
                    final FileDownloadCallback callback = (FileDownloadCallback) first;
                    final Session session = (Session) second;
                    callback.owner.updateCount(-1);
                    callback.owner.sessionsById.remove(session.sessionId);
                    callback.owner.sessions.remove(session);
                    callback.owner.refresh();
                    break;
                }
            case 2:
                com.applovin.exoplayer2.m.n_2.a_2.j((com.applovin.exoplayer2.m.n_2.a_2) first,
                        (com.applovin.exoplayer2.m.o_2) second);
                break;
            case 3:
                com.applovin.impl.adview.q_2.e((com.applovin.impl.adview.q_2) first, (AppLovinAd) second);
                break;
            case 4:
                com.applovin.impl.sdk.n_2.f((com.applovin.impl.sdk.n_2) first, (AppLovinSdk.SdkInitializationListener) second);
                break;
            case 5:
                com.applovin.impl.sdk.utils.l_2.b((ImageView) first, (Bitmap) second);
                break;
            case 6:
                com.applovin.impl.sdk.utils.m_2.H((AppLovinNativeAdEventListener) first, (AppLovinNativeAd) second);
                break;
            case 7:
                com.applovin.impl.sdk.utils.m_2.B((AppLovinAdDisplayListener) first, (String) second);
                break;
            case 8:
                AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) first, (AppLovinAd) second);
                break;
            case 9:
                com.chartboost.sdk.impl.j3_2.b((InterstitialCallback) first, (Interstitial) second);
                break;
            case 10:
                com.chartboost.sdk.impl.o0_2.e((BannerCallback) first, (Banner) second);
                break;
            case 11:
                com.chartboost.sdk.impl.v4_2.c((RewardedCallback) first, (Rewarded) second);
                break;
            case 12:
                {
                    final com.facebook.appevents.a_2 accessTokenAppId = (com.facebook.appevents.a_2) first;
                    final com.facebook.appevents.u_2 appEvents = (com.facebook.appevents.u_2) second;
                    if (!CrashGuard.isBlocked(com.facebook.appevents.i_2.class)) {
                        try {
                            com.facebook.appevents.j_2.a(accessTokenAppId, appEvents);
                        } catch (Throwable e) {
                            CrashGuard.handle(com.facebook.appevents.i_2.class, e);
                        }
                    }
                    break;
                }
            case 13:
                {
                    final Integer code = (Integer) first;
                    final List processedEvents = (List) second;
                    // Re-queue events for retryable codes, give up after five attempts
                    if (!ArraysKt.contains(RetryStore.skipCodes, code) && ArraysKt.contains(RetryStore.retryCodes, code)) {
                        if (RetryStore.retryCount >= 5) {
                            RetryStore.pending().clear();
                            RetryStore.retryCount = 0;
                        } else {
                            RetryStore.pending().addAll(0, processedEvents);
                            RetryStore.retryCount++;
                        }
                    }
                    break;
                }
            case 14:
                {
                    final com.google.android.exoplayer2.drm.e_2.a_2 event = (com.google.android.exoplayer2.drm.e_2.a_2) first;
                    final com.google.android.exoplayer2.drm.e_2 target = (com.google.android.exoplayer2.drm.e_2) second;
                    target.W(event.a, event.b);
                    break;
                }
            case 15:
                {
                    final p6.m_2.a_2 dispatcher = (p6.m_2.a_2) first;
                    final s4.e_2 period = (s4.e_2) second;
                    dispatcher.getClass();
                    synchronized (period) {
                    }
                    p6.m_2 listener = dispatcher.b;
                    listener.b(period);
                    break;
                }
            case 16:
                {
                    final AdSessionHolder holder = (AdSessionHolder) first;
                    final Activity activity = (Activity) second;
                    try {
                        PollfishListeners session = holder.session;
                        if (session != null) {
                            DismissibleScreen screen = session.screen;
                            if (screen != null) {
                                screen.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        holder.session = null;
                    }
                    if ((activity instanceof DismissibleScreen) && !kotlin.jvm.internal.Intrinsics.areEqual(activity, holder.session != null ? holder.session.screen : null)) {
                        ((DismissibleScreen) activity).dismiss();
                    }
                    break;
                }
            case 17:
                {
                    final Callback callback = (Callback) first;
                    final Object value = second;
                    ((ValueCallback) callback).deliver(value);
                    break;
                }
            case 18:
                {
                    final AnalyticsManager manager = (AnalyticsManager) first;
                    final Map<String, Object> params = (Map<String, Object>) second;
                    manager.targetRef.get().onEvent(params);
                    break;
                }
            case 19:
                {
                    final Dispatcher dispatcher = (Dispatcher) first;
                    final List<Offer> offers = (List<Offer>) second;
                    if (dispatcher.listener != null) {
                        for (Offer offer : offers) {
                            dispatcher.listener.onOffer(offer);
                        }
                    }
                    break;
                }
            case 20:
                {
                    final ViewabilityManager manager = (ViewabilityManager) first;
                    final Application application = (Application) second;
                    ViewabilityManager.a(manager, application);
                    break;
                }
            default:
                {
                    final NativeAdLoader.NativeAdListener2 adListener = (NativeAdLoader.NativeAdListener2) first;
                    final View view = (View) second;
                    BannerLayout layout = ((AdDialog2) adListener.outer.callback).bannerLayout;
                    if (view == null) {
                        layout.getClass();
                    } else {
                        layout.bottomView.attach(view);
                    }
                    break;
                }
        }
    }
}
