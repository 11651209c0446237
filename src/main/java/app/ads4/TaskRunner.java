/*
 * Wraps one deferred action in a Runnable. type selects which branch run executes, and target and
 * payload are cast to the types that branch expects. The branches cover video-completion fan-out,
 * cache-or-download loading of a page item, result and error callbacks, web bridge messages, a
 * login bridge call, a staggered coin entry animation, panel loading and sizing, and a list-loaded
 * callback. A mismatch between type and the objects passed in surfaces as ClassCastException only
 * when run executes, not at construction.
 */
package app.ads4;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.core.view.ViewGroupKt;

import com.albevo.music.modules.treasure_task.impl.widget.coin.CoinsGroup;

import java.lang.ref.Reference;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import ads.AdResponse;
import ads.VideoListener;
import app.ads5.CacheRegistry;
import app.ads5.ContentSource;
import app.ads5.SourceFactory;
import app.ads5.DownloadTask;
import app.ads5.PageHolder;
import app.ads5.PageLoadCallback;
import app.ads8.WebEventReporter;
import app.ads8.WebViewBridge;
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
import app.integrity.AdTracker;
import app.model2.TaskKey;
import app.log.AppLogger;
import app.web.WebBridge;
import app.web.JsCallbackLambda;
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

    /**
     * Argument order differs from field order: obj becomes target and obj2 becomes payload.
     */
    public TaskRunner(Object obj, Object obj2, int i) {
        this.type = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        // Used only by case 23 to stagger the child animations.
        int index = 0;
        switch (this.type) {
            case 0: {
                List listeners = (List) this.target;
                AdResponse response = (AdResponse) this.payload;
                // Listeners are called in list order on the running thread, so an exception from
                // one stops the rest.
                for (VideoListener videoCallback : (List<VideoListener>) listeners) {
                    videoCallback.onVideoCompleted(response);
                }
                return;
            }
            case 1: {
                PageHolder pageHolder = (PageHolder) this.target;
                AdItem adItem = (AdItem) this.payload;
                Reference owner = pageHolder.owner;
                // Skips all work once the owner reference is null or cleared, so nothing is loaded
                // for a page that is gone.
                if (owner != null && owner.get() != null) {
                    CacheRegistry instance = CacheRegistry.getInstance();
                    String key = adItem.cacheKey;
                    CacheRegistry.Holder holder = new CacheRegistry.Holder();
                    // Registers a fresh Holder under the item's cache key before loading,
                    // replacing any earlier entry for that key.
                    instance.entriesByKey.put(key, holder);
                    SourceFactory factory = SourceFactory.getInstance();
                    boolean cacheFirst = AppState.getSessionConfig().cacheFirst;
                    PageLoadCallback callback = new PageLoadCallback(pageHolder, adItem);
                    ContentSource.Result result;
                    // With cacheFirst off the lookup is findReadyFiles, and otherwise it is
                    // evictLocalFiles. Both get the item's cache path and a one-element url list.
                    if (!cacheFirst) {
                        result = DownloadTask.findReadyFiles(DownloadCache.getFilePath(adItem.id), Arrays.asList(adItem.url));
                    } else {
                        result = DownloadTask.evictLocalFiles(DownloadCache.getFilePath(adItem.id), Arrays.asList(adItem.url));
                    }
                    // A non-null result reaches the callback at once. Otherwise a ContentSource is
                    // obtained and the same callback is attached to it with the cacheFirst flag,
                    // so both paths end in PageLoadCallback.
                    if (result != null) {
                        callback.onLoaded(result.path, result.status);
                    } else {
                        ContentSource source = factory.obtainSource(adItem, null);
                        AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + adItem.id, false);
                        source.addSyncListener(cacheFirst, callback);
                    }
                }
                return;
            }
            case 2: {
                RequestDispatcher.ResultCallback task = (RequestDispatcher.ResultCallback) this.target;
                EmptyResult result = (EmptyResult) this.payload;
                // The result is delivered to the callback's inner target, not to the
                // ResultCallback itself.
                task.target.onResult(result);
                return;
            }
            case 5:
                ((ErrorListener) this.target).onError((String) this.payload);
                return;
            case 6: {
                WebViewBridge webViewBridge = (WebViewBridge) this.target;
                String message = (String) this.payload;
                WebEventReporter reporter = webViewBridge.stateManager;
                // A message that parses reports a task event built from the session uid and the
                // parsed id and token. One that does not parse is wrapped and passed to the weakly
                // held listener if it is still alive, and is otherwise dropped.
                WebEventReporter.ParsedResult parsed = WebEventReporter.parseResult(message);
                if (parsed == null) {
                    if (reporter.listenerRef != null && reporter.listenerRef.get() != null) {
                        reporter.listenerRef.get()
                                .onMessage(WebEventReporter.buildMessage(message,
                                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                                AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
                    }
                } else {
                    TaskKey event = new TaskKey();
                    event.setUid(SessionInfo.getInstance().getUid());
                    event.setId(parsed.id);
                    event.setChannel(parsed.token);
                    AdTracker.reportTask(event);
                }
                return;
            }
            case 20: {
                VideoEventListener.Dispatcher dispatcher = (VideoEventListener.Dispatcher) this.target;
                VideoEvent event = (VideoEvent) this.payload;
                VideoEventListener listener = dispatcher.listener;
                listener.onEvent(event);
                return;
            }
            case 22: {
                WebBridge loginBridge = (WebBridge) this.target;
                String callback = (String) this.payload;
                Context context = loginBridge.context;
                JsCallbackLambda handler = new JsCallbackLambda(loginBridge);
                // loginCallback is invoked without a null check, so it has to be set before this
                // branch runs. JsCallbackLambda wraps the bridge as the third argument.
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
                // The final callback fires one step after the last child starts. With 4 children,
                // they start at 0, 200, 400 and 600 ms, and onEntered runs at (4 + 1) × 200 = 1000
                // ms.
                long delay = (coinsGroup.getChildCount() + 1) * 200L;
                coinsGroup.postDelayed(new InvokeRunnable(onEntered), delay);
                return;
            }
            case 25: {
                WebView webView = (PanelWebView) this.target;
                String url = (String) this.payload;
                webView.loadUrl(url);
                return;
            }
            case 26: {
                RelativeLayout layout = (RelativeLayout) this.target;
                PanelView panelView = (PanelView) this.payload;
                // Sizes are percentages of the layout's current size with integer truncation. For
                // example, width 1080 at 50 percent gives 540, and 33 percent of 100 gives 33.
                // Before the first layout pass both sizes are 0, which yields a zero-size layout.
                int width = layout.getWidth();
                int newWidth = panelView.getWidthPercent() * width / 100;
                int height = layout.getHeight();
                int newHeight = panelView.getHeightPercent() * height / 100;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(newWidth, newHeight);
                // Rule 15 is RelativeLayout.CENTER_VERTICAL. The new params replace any rules set
                // earlier.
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
                // Every type not handled above lands here, including unused codes such as 3 or 4.
                // Those codes must therefore pass a List and a ListCallback, or the casts fail.
                List items = (List) this.target;
                ListCallback listCallback = (ListCallback) this.payload;
                AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + items.size() + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + "false", false);
                // The second argument is always false, matching the literal appended to the log
                // line.
                listCallback.onLoaded(items, false);
                return;
            }
        }
    }
}
