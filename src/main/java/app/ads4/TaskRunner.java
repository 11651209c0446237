package app.ads4;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewGroupKt;
import androidx.window.embedding.ExtensionEmbeddingBackend;

import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.ae_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.impl.j3_2;
import com.facebook.AccessToken;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.albevo.music.modules.treasure_task.impl.widget.coin.CoinsGroup;
import com.ogury.ed.internal.eb_2;
import com.ogury.ed.internal.ms;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ads.AdResponse;
import ads.VideoListener;
import app.ads5.CacheRegistry;
import app.ads5.ContentSource;
import app.ads5.ContentSourceFactory;
import app.ads5.DownloadTask;
import app.ads5.PageHolder;
import app.ads5.PageLoadCallback;
import app.ads8.WebEventReporter;
import app.ads8.WebViewBridge;
import app.auth.TokenResultCallback;
import app.callback.ListCallback;
import app.config.LoginConfig;
import app.config4.SessionInfo;
import app.context.AppState;
import app.crash.ActionWrapper;
import app.crash.PanelView;
import app.crash.PanelWebView;
import app.crypto.AppUtils;
import app.dispatch.RequestDispatcher;
import app.errors.ErrorListener;
import app.event.EventPoster;
import app.event.SessionEvent;
import app.log.AppLogger;
import app.login.LoginBridge;
import app.login.LoginResultHandler;
import model.AdItem;
import app.result.EmptyResult;
import app.video.VideoEvent;
import app.video.VideoEventListener;
import cache.DownloadCache;
import ui.actions.InvokeRunnable;
import ui.actions.ScaleResetRunnable;

public final class TaskRunner implements Runnable {
    public final int type;
    public final Object payload;
    public final Object target;

    public TaskRunner(Object obj, Object obj2, int i) {
        this.type = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        int index = 0;
        switch (this.type) {
            case 0: {
                List listeners = (List) this.target;
                AdResponse response = (AdResponse) this.payload;
                for (VideoListener videoCallback : (List<VideoListener>) listeners) {
                    videoCallback.onVideoCompleted(response);
                }
                return;
            }
            case 1: {
                PageHolder pageHolder = (PageHolder) this.target;
                AdItem adItem = (AdItem) this.payload;
                Reference owner = pageHolder.owner;
                if (owner != null && owner.get() != null) {
                    CacheRegistry instance = CacheRegistry.getInstance();
                    String key = adItem.key;
                    CacheRegistry.Holder holder = new CacheRegistry.Holder();
                    instance.entriesByKey.put(key, holder);
                    ContentSourceFactory factory = ContentSourceFactory.getInstance();
                    boolean cacheFirst = AppState.getSessionConfig().cacheFirst;
                    PageLoadCallback callback = new PageLoadCallback(pageHolder, adItem);
                    ContentSource.Result result;
                    if (!cacheFirst) {
                        result = DownloadTask.findReadyFiles(DownloadCache.getCacheIndex(adItem.index), adItem.path);
                    } else {
                        result = DownloadTask.evictLocalFiles(DownloadCache.getCacheIndex(adItem.index), adItem.path);
                    }
                    if (result != null) {
                        callback.onLoaded(result.first, result.second);
                    } else {
                        ContentSource source = factory.createSource(adItem, null);
                        AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + adItem.index, false);
                        source.load(cacheFirst, callback);
                    }
                }
                return;
            }
            case 2: {
                RequestDispatcher.Task task = (RequestDispatcher.Task) this.target;
                EmptyResult result = (EmptyResult) this.payload;
                task.listener.onResult(result);
                return;
            }
            case 3:
                ResourcesCompat.FontCallback.b((ResourcesCompat.FontCallback) this.target, (Typeface) this.payload);
                return;
            case 4:
                ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper) this.payload,
                        (List) this.target);
                return;
            case 5:
                ((ErrorListener) this.target).onError((String) this.payload);
                return;
            case 6: {
                WebViewBridge webViewBridge = (WebViewBridge) this.target;
                String message = (String) this.payload;
                WebEventReporter reporter = webViewBridge.stateManager;
                WebEventReporter.ParseResult parsed = WebEventReporter.parseResult(message);
                if (parsed == null) {
                    if (reporter.listenerRef != null && reporter.listenerRef.get() != null) {
                        reporter.listenerRef.get()
                                .onEvent(WebEventReporter.buildMessage(message,
                                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                                AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
                    }
                } else {
                    SessionEvent event = new SessionEvent();
                    event.setUid(SessionInfo.getInstance().getUid());
                    event.setId(parsed.id);
                    event.setToken(parsed.token);
                    EventPoster.post(event);
                }
                return;
            }
            case 7:
                com.applovin.exoplayer2.b.g_2.a_2.a((com.applovin.exoplayer2.b.g_2.a_2) this.target, (Exception) this.payload);
                return;
            case 8:
                com.applovin.impl.adview.activity.b.a_2.i((com.applovin.impl.adview.n_2) this.target, (Runnable) this.payload);
                return;
            case 9:
                com.applovin.impl.adview.b_2.m((com.applovin.impl.adview.b_2) this.target, (MotionEvent) this.payload);
                return;
            case 10:
                ae_2.a((ae_2) this.target, (WebView) this.payload);
                return;
            case 11:
                com.applovin.impl.sdk.utils.m_2.q((AppLovinAdDisplayListener) this.target, (AppLovinAd) this.payload);
                return;
            case 12:
                com.applovin.impl.sdk.utils.m_2.Q((AppLovinNativeAdLoadListener) this.target, (AppLovinError) this.payload);
                return;
            case 13:
                j3_2.a((InterstitialCallback) this.target, (Interstitial) this.payload);
                return;
            case 14:
                com.chartboost.sdk.impl.o0_2.b((BannerCallback) this.target, (Banner) this.payload);
                return;
            case 15: {
                TokenResultCallback callback = (TokenResultCallback) this.target;
                AccessToken.a_2 result = (AccessToken.a_2) this.payload;
                callback.onResult(result);
                return;
            }
            case 16: {
                Context context = (Context) this.target;
                com.facebook.appevents.m_2 logger = (com.facebook.appevents.m_2) this.payload;
                Bundle bundle = new Bundle();
                String[] classNames = new String[]{"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService"};
                String[] keys = new String[]{"core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included"};
                // Marks every SDK kit that is present on the classpath
                int bitmask = 0;
                for (int kit = 0; kit < classNames.length; kit++) {
                    String className = classNames[kit];
                    String key = keys[kit];
                    try {
                        Class.forName(className);
                        bundle.putInt(key, 1);
                        bitmask |= 1 << kit;
                    } catch (ClassNotFoundException e) {
                    }
                }
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                if (sharedPreferences.getInt("kitsBitmask", 0) != bitmask) {
                    sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply();
                    logger.f("fb_sdk_initialize", bundle);
                }
                return;
            }
            case 17: {
                String key = (String) this.target;
                String value = (String) this.payload;
                if (!o3.a_2.b(com.facebook.appevents.v_2.class)) {
                    try {
                        if (!com.facebook.appevents.v_2.d.get()) {
                            com.facebook.appevents.v_2.a.b();
                        }
                        SharedPreferences preferences = com.facebook.appevents.v_2.c;
                        preferences.edit().putString(key, value).apply();
                    } catch (Throwable e) {
                        o3.a_2.a(com.facebook.appevents.v_2.class, e);
                    }
                }
                return;
            }
            case 18: {
                com.facebook.internal.s0_2.b_2 work = (com.facebook.internal.s0_2.b_2) this.target;
                com.facebook.internal.s0_2 executor = (com.facebook.internal.s0_2) this.payload;
                try {
                    work.a.run();
                } finally {
                    executor.b(work);
                }
                return;
            }
            case 19: {
                com.google.android.exoplayer2.drm.e_2.a_2 request = (com.google.android.exoplayer2.drm.e_2.a_2) this.target;
                ((com.google.android.exoplayer2.drm.e_2) this.payload).I(request.a, request.b);
                return;
            }
            case 20: {
                VideoEventListener.Dispatcher dispatcher = (VideoEventListener.Dispatcher) this.target;
                VideoEvent event = (VideoEvent) this.payload;
                VideoEventListener listener = dispatcher.listener;
                listener.onEvent(event);
                return;
            }
            case 21:
                FirebaseMessaging.i((FirebaseMessaging) this.target, (TaskCompletionSource) this.payload);
                return;
            case 22: {
                LoginBridge loginBridge = (LoginBridge) this.target;
                String callback = (String) this.payload;
                Context context = loginBridge.context;
                LoginResultHandler handler = new LoginResultHandler(loginBridge);
                kotlin.jvm.functions.Function3 loginCallback = LoginConfig.loginCallback;
                loginCallback.invoke(context, callback, handler);
                return;
            }
            case 23: {
                CoinsGroup coinsGroup = (CoinsGroup) this.target;
                kotlin.jvm.functions.Function0 onEntered = (kotlin.jvm.functions.Function0) this.payload;
                // Children enter one after another, 200 ms apart
                for (Iterator<View> iterator = ViewGroupKt.getChildren(coinsGroup).iterator(); iterator.hasNext();) {
                    View view = iterator.next();
                    view.postDelayed(new ScaleResetRunnable(view), index * 200L);
                    index++;
                }
                long delay = (coinsGroup.getChildCount() + 1) * 200L;
                coinsGroup.postDelayed(new InvokeRunnable(onEntered), delay);
                return;
            }
            case 24:
                eb_2.b((eb_2) this.target, (ms) this.payload);
                return;
            case 25: {
                WebView webView = (PanelWebView) this.target;
                String url = (String) this.payload;
                webView.loadUrl(url);
                return;
            }
            case 26: {
                RelativeLayout layout = (RelativeLayout) this.target;
                PanelView panelView = (PanelView) this.payload;
                int width = layout.getWidth();
                int newWidth = panelView.getWidthPercent() * width / 100;
                int height = layout.getHeight();
                int newHeight = panelView.getHeightPercent() * height / 100;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(newWidth, newHeight);
                params.addRule(15);
                layout.setLayoutParams(params);
                layout.requestLayout();
                return;
            }
            case 27: {
                View container = (PanelView) this.target;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.payload;
                ActionWrapper wrapper = new ActionWrapper(action);
                app.runtime.UiThread.doOnContext(container.getContext(), wrapper);
                return;
            }
            default: {
                List items = (List) this.target;
                ListCallback listCallback = (ListCallback) this.payload;
                AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + items.size() + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + "false", false);
                listCallback.onLoaded(items, false);
                return;
            }
        }
    }

    public TaskRunner(ExtensionEmbeddingBackend.SplitListenerWrapper wrapper, ArrayList list) {
        this.type = 4;
        this.payload = wrapper;
        this.target = list;
    }
}
