package app.ads8;

import android.app.Activity;
import android.content.Context;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.ae_2;
import com.applovin.mediation.adapters.NimbusMediationAdapter;
import com.applovin.sdk.AppLovinAd;
import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.ogury.ed.internal.du;
import com.ogury.ed.internal.is;
import com.ogury.ed.internal.mr;

import app.callback.ListCallback;
import crashguard.ExceptionReporter;
import app.display.DensityUtils;
import eventlog.EventLogger;
import http.HttpCallback;
import http.HttpRequest;
import app.net2.HttpResponseCallback;
import io.adjoe.protection.h_2$a;
import app.crash.PollfishListeners;
import app.log.AppLogger;
import app.crypto.AppUtils;
import app.model.Offer;
import screens.Dismissable;
import sdkcontext.ContextHolder;
import app.callback2.SessionStore;
import survey.AdSessionHolder;
import app.ads7.SyncController;
import app.ads7.TaskRegistry;
import app.context.MainThreadUtils;
import app.ui.AdCacheHolder;
import app.ui.AdDialog2;
import app.ui.BannerLayout;
import app.ui.EarnTaskView;
import app.ui.EventReporter;
import app.ui.EventReporter2;
import app.ui.StateHolder;
import app.ui.ViewRegistry;
import app.web.WebBridge;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class TaskRunner2 implements Runnable {
    public final int type;
    public final Object payload;
    public final Object target;

    public TaskRunner2(Object payload, Object target, int type) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    @Override
    public final void run() {
        Dismissable surveyListener;
        try {
            switch (this.type) {
                case 0:
                    String text = (String) this.payload;
                    String text2 = (String) this.target;
                    ViewRegistry registry = ViewRegistry.getInstance();
                    registry.cache.put(text, text2);
                    EventReporter2.getInstance().events.add(text);
                    if (!TextUtils.isEmpty(text)) {
                        SessionStore store = AdCacheHolder.getInstance().getSessionStore();
                        if (store != null) {
                            MainThreadUtils.runOnMainThread(new com.applovin.impl.mediation.p_2(registry, store, text, 9));
                            return;
                        }
                        return;
                    }
                    return;
                case 1:
                    com.applovin.exoplayer2.d.g_2.a_2.e((com.applovin.exoplayer2.d.g_2.a_2) this.payload, (com.applovin.exoplayer2.d.g_2) this.target);
                    return;
                case 2:
                    com.applovin.exoplayer2.m.n_2.a_2.d((com.applovin.exoplayer2.m.n_2.a_2) this.payload, (Exception) this.target);
                    return;
                case 3:
                    com.applovin.impl.adview.activity.b.a_2.g((com.applovin.impl.adview.n_2) this.payload, (Runnable) this.target);
                    return;
                case 4:
                    com.applovin.impl.adview.q_2.f((com.applovin.impl.adview.q_2) this.payload, (Context) this.target);
                    return;
                case 5:
                    com.applovin.impl.privacy.a.c_2.h((com.applovin.impl.privacy.a.c_2) this.payload, (Activity) this.target);
                    return;
                case 6:
                    AppLovinAdServiceImpl.a((AppLovinAdServiceImpl) this.payload, (com.applovin.impl.adview.activity.b.a_2) this.target);
                    return;
                case 7:
                    com.applovin.impl.sdk.a.b_2.f((com.applovin.impl.sdk.a.b_2) this.target, (String) this.payload);
                    return;
                case 8:
                    ae_2.d((ae_2) this.target, (String) this.payload);
                    return;
                case 9:
                    com.applovin.impl.sdk.utils.f.a((com.applovin.impl.sdk.utils.f) this.payload, (Runnable) this.target);
                    return;
                case 10:
                    com.applovin.impl.sdk.utils.l_2.d((Uri) this.payload, (ImageView) this.target);
                    return;
                case 11:
                    NimbusMediationAdapter.NimbusAdapterAdViewListener.a((NimbusMediationAdapter.NimbusAdapterAdViewListener) this.payload, (AppLovinAd) this.target);
                    return;
                case 12:
                    com.chartboost.sdk.impl.j3_2.c((InterstitialCallback) this.payload, (Interstitial) this.target);
                    return;
                case 13:
                    com.chartboost.sdk.impl.o0_2.a((com.chartboost.sdk.impl.o0_2) this.payload, (Banner) this.target);
                    return;
                case 14:
                    com.chartboost.sdk.impl.v4_2.a((com.chartboost.sdk.impl.v4_2) this.payload, (Rewarded) this.target);
                    return;
                case 15:
                    String eventName = (String) this.payload;
                    Bundle parameters = (Bundle) this.target;
                    EventLogger eventLogger = EventLogger.instance;
                    if (!ExceptionReporter.isEnabled(EventLogger.class)) {
                        try {
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventName, "$eventName");
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parameters, "$parameters");
                            Context context = ContextHolder.get();
                            new com.facebook.appevents.m_2(context, null).d(eventName, parameters);
                            return;
                        } catch (Throwable th) {
                            ExceptionReporter.report(EventLogger.class, th);
                            return;
                        }
                    }
                    return;
                case 16:
                    q4.l_2.a_2 eventSource = (q4.l_2.a_2) this.target;
                    String argument = (String) this.payload;
                    q4.l_2 receiver = eventSource.b;
                    int level = o6.l0_2.a_5;
                    receiver.d(argument);
                    return;
                case 17:
                    AudioTrack audioTrack = (AudioTrack) this.payload;
                    o6.g_2 condition = (o6.g_2) this.target;
                    Object releaseLock = q4.s_2.d0;
                    try {
                        audioTrack.flush();
                        audioTrack.release();
                    } finally {
                        condition.e();
                        // The shared executor is shut down once no release is pending.
                        synchronized (q4.s_2.d0) {
                            if (--q4.s_2.f0 == 0) {
                                q4.s_2.e0.shutdown();
                                q4.s_2.e0 = null;
                            }
                        }
                    }
                    return;
                case 18:
                    com.google.android.exoplayer2.drm.e_2.a_2 message = (com.google.android.exoplayer2.drm.e_2.a_2) this.payload;
                    ((com.google.android.exoplayer2.drm.e_2) this.target).G(message.a, message.b);
                    return;
                case 19:
                    o5.i_2.a_2 message2 = (o5.i_2.a_2) this.payload;
                    o5.i_2.a((o5.i_2) this.target, message2.b.n);
                    return;
                case 20:
                    p6.m_2.a_2 message3 = (p6.m_2.a_2) this.payload;
                    s4.e_2 counters = (s4.e_2) this.target;
                    p6.m_2 handler = message3.b;
                    int level2 = o6.l0_2.a_5;
                    handler.q(counters);
                    return;
                case 21:
                    WebBridge javascriptInterface = (WebBridge) this.target;
                    String callbackId = (String) this.payload;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(javascriptInterface, "");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callbackId, "$callback");
                    JSONObject remarks = new JSONObject();
                    remarks.put("state", "onLoadFailure");
                    remarks.put("remarks", "the method is outdated,don't use");
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    android.support.v4.media.d_2.v(remarks,
                            "JSONObject().apply {\n   \u2026\n            }.toString()", javascriptInterface, callbackId);
                    return;
                case 22:
                    du.d((du) this.payload, (mr) this.target);
                    return;
                case 23:
                    is.c((String) this.payload, (is) this.target);
                    return;
                case 24:
                    AdSessionHolder holder = (AdSessionHolder) this.payload;
                    Activity activity = (Activity) this.target;
                    try {
                        PollfishListeners pollfishListeners = holder.listeners;
                        if (pollfishListeners != null && (surveyListener = pollfishListeners.surveyNotAvailableListener) != null) {
                            surveyListener.dismiss();
                        }
                    } catch (Exception ignored) {
                        holder.listeners = null;
                    }
                    if (activity instanceof Dismissable) {
                        PollfishListeners current = holder.listeners;
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(activity, current != null ? current.surveyNotAvailableListener : null)) {
                            ((Dismissable) activity).dismiss();
                        }
                    }
                    return;
                case 25:
                    HttpRequest httpRequest = (HttpRequest) this.payload;
                    Exception exc = (Exception) this.target;
                    HttpCallback httpCallback = ((HttpResponseCallback) httpRequest).callback;
                    if (httpCallback != null) {
                        io.adjoe.protection.h_2.b_2 listener = ((h_2$a) httpCallback).val$a;
                        if (listener != null) {
                            listener.b(exc);
                        }
                    }
                    return;
                case 26:
                    List callbackList = (List) this.payload;
                    Offer offer = (Offer) this.target;
                    SyncController controller = TaskRegistry.registry;
                    for (ListCallback listCallback : (List<ListCallback>) callbackList) {
                        Arrays.asList(new Offer[]{offer});
                        listCallback.onDone();
                    }
                    return;
                case 27:
                    AdDialog2 adDialog = (AdDialog2) this.payload;
                    View view = (View) this.target;
                    BannerLayout bannerLayout = adDialog.bannerView;
                    if (view == null) {
                        bannerLayout.getClass();
                        return;
                    }
                    bannerLayout.bottomView.removeAllViews();
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                    layoutParams.height = DensityUtils.dpToPx(55.0f);
                    view.setLayoutParams(layoutParams);
                    bannerLayout.bottomView.addView(view);
                    return;
                case 28:
                    EarnTaskView earnTaskView = (EarnTaskView) this.target;
                    String str = (String) this.payload;
                    earnTaskView.titleView.setText(str);
                    return;
                default:
                    EventReporter eventReporter = (EventReporter) this.payload;
                    List states = (List) this.target;
                    String tag = EventReporter.logTag;
                    eventReporter.getClass();
                    try {
                        Iterator iterator = states.iterator();
                        while (iterator.hasNext()) {
                            StateHolder holder2 = (StateHolder) iterator.next();
                            JSONObject json = (JSONObject) holder2.jsonState.value;
                            if (json != null) {
                                EventReporter.dispatchMessage(json.optString(AppUtils.xorDecrypt(new byte[0], new byte[0])), holder2.jsonState.value);
                            }
                        }
                        eventReporter.running.set(false);
                    } catch (Exception e) {
                        AppLogger.debugWithPrefix(EventReporter.logTag, AppUtils.xorDecrypt(new byte[0], new byte[0]) + e.getMessage(), false);
                    }
                    eventReporter.afterDispatch();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public TaskRunner2(Object obj, String str, int i) {
        this.type = i;
        this.target = obj;
        this.payload = str;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
