/*
 * Packs many unrelated jobs into one Runnable: the constructor stores a kind code and two objects,
 * and run() switches on the kind and casts both objects to the types that branch needs. The
 * branches queue config-key work for a StateMachine, answer a web callback with registry items as
 * JSON, and send a web message to a listener or to analytics. Others reset and reload a
 * PanelWebView, build a reward-video fragment, set up pull-to-refresh on an EarnFragment, record a
 * line in a TextReplacer map, add a view to an ad container, or save CooldownManager entries to
 * preferences.
 */
package androidx.window.layout;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.model.Offer;

import app.context.AppState;
import app.crash.PanelWebView;
import app.crypto.AppUtils;
import app.crypto.HomeTabHelpers;
import app.params.CommonUtils;
import app.support.ItemRegistry;
import app.support.ResponseCallback;
import app.ads7.SyncController;
import app.ads7.TaskRegistry;
import app.ad.UserData;
import app.ad.ConfigKey;
import app.ad.VideoPage;
import app.model2.TaskKey;
import app.analytics.Analytics;
import app.config4.SessionInfo;
import app.dispatch.ShowDialogTask;
import app.ads4.TaskRunner;
import app.ads8.NetworkTracker;
import app.ads8.CacheCopier;
import app.ads8.WebEventReporter;
import app.ads8.RetrySender;
import app.ads8.WebViewBridge;
import app.ads8.MultiCallback;
import app.ads8.Logger2;
import app.ads8.StateMachine;
import app.ads8.WebCallbacks;
import app.ads8.FilePaths;
import app.ui.EarnFragment;
import app.ui.AdFragment;
import app.ui.CooldownManager;
import app.ui.TextReplacer;
import app.ui.TaskConfig;
import app.ui.AppPrefs;
import app.ui.LoadMoreFooter;
import app.ui.AreaInfoParser;
import app.ui.RewardVideoView;
import app.ui.MediaPlayerManager;
import app.ui.PlayerFragment;
import app.ui.TaskCallbackAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.List;

import albevo.tick.kypolaris.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable that performs one of several actions on the two stored objects, chosen by {@link #a}.
 */
public final class a_2 implements Runnable {
    /**
     * Selects the branch in run(); any code without its own case, such as 3 or 5 through 18, runs
     * the CooldownManager branch.
     */
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * The receiver goes to b and the payload to c, with the kind passed last; both objects must
     * match the casts of the chosen branch, or run() throws ClassCastException.
     */
    public a_2(Object receiver, Object payload, int kind) {
        this.a = kind;
        this.b = receiver;
        this.c = payload;
    }

    @Override
    public final void run() {
        int kind = this.a;
        boolean flag = true;
        switch (kind) {
            case 1: {
                StateMachine machine = (StateMachine) this.b;
                UserData config = (UserData) this.c;
                String defaultKey = StateMachine.defaultKey;

                machine.getClass();
                UserData.ConfigInfo info = config.configInfo;
                // A null configInfo or an empty key list leaves nothing to do.
                if (info != null) {
                    List<ConfigKey> keys = info.keys;
                    if (keys != null && !keys.isEmpty()) {
                        for (ConfigKey key : info.keys) {
                            String id = key.buildKey();

                            ConfigKey existing = (ConfigKey) machine.pendingByName.get(id);
                            // A key goes on only when no pending entry shares its built key or the
                            // pending one has a lower version code; for example, pending version 3
                            // lets incoming 4 through but skips incoming 3.
                            if (existing == null || existing.getVersionCode() < key.getVersionCode()) {
                                Logger2 logger = Logger2.instance;
                                // Lazily creates the shared Logger2, checking again under the
                                // class lock so two threads cannot both create it.
                                if (logger == null) {
                                    synchronized (Logger2.class) {
                                        if (Logger2.instance == null) {
                                            Logger2.instance = new Logger2();
                                        }
                                    }
                                    logger = Logger2.instance;
                                }

                                MultiCallback multi = new MultiCallback(machine, key, 0);
                                logger.getClass();
                                Logger2.log(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                                Logger2.log(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));

                                String path = FilePaths.getBasePath() + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + key.getFullKey();
                                // When a file for this key already exists under the base path, the
                                // callback gets false at once and no copy work is queued.
                                if (!new File(path).exists()) {
                                    String pkg = key.getPkg();

                                    CacheCopier copier = new CacheCopier(logger, multi, key);
                                    NetworkTracker tracker;
                                    // Creates and reads the NetworkTracker singleton under its
                                    // class lock.
                                    synchronized (NetworkTracker.class) {
                                        if (NetworkTracker.instance == null) {
                                            NetworkTracker.instance = new NetworkTracker();
                                        }
                                        tracker = NetworkTracker.instance;
                                    }

                                    tracker.getClass();
                                    // A null or empty package name goes to the copier as event 5,
                                    // not onto the tracker's executor.
                                    if (TextUtils.isEmpty(pkg)) {
                                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                                        copier.handleEvent(5, pkg, null);
                                    } else {
                                        // The copy work runs asynchronously on the tracker's
                                        // executor, so run() returns before it finishes.
                                        tracker.executor.execute(new ShowDialogTask(tracker, pkg, copier, 2));
                                    }
                                } else {
                                    multi.onResult(false);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 2: {
                String text = (String) this.b;
                WebCallbacks.Callback callback = (WebCallbacks.Callback) this.c;
                SyncController sync = TaskRegistry.registry;
                ItemRegistry reg = ItemRegistry.getInstance();

                // Builds one JSON string from the text and the registry's sorted items and passes
                // it to the callback.
                callback.onResult(CommonUtils.toJsonString(text, reg.sortedItems()));
                return;
            }
            case 4: {
                WebViewBridge bridge = (WebViewBridge) this.b;
                String message = (String) this.c;

                WebEventReporter reporter = bridge.stateManager;
                reporter.getClass();
                WebEventReporter.ParsedResult parsed = WebEventReporter.parseResult(message);

                // A null parse result means the message is not a recognised event. It is then
                // wrapped and forwarded only while the listener reference still holds a listener;
                // otherwise it is dropped.
                if (parsed == null) {
                    if (reporter.listenerRef != null && reporter.listenerRef.get() != null) {
                        String msg = WebEventReporter.buildMessage(
                                message,
                                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                                AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
                        );
                        reporter.listenerRef.get().onMessage(msg);
                    }
                } else {
                    // A named event of the page with its data, for the session's user
                    Analytics.track(parsed.name, parsed.data, SessionInfo.getInstance().getUid());
                }
                return;
            }
            case 19: {
                PanelWebView host = (PanelWebView) this.b;
                String url = (String) this.c;

                int mode = PanelWebView.MODE;
                // The view gets a white background (-1 is 0xFFFFFFFF) and loses its history and
                // cache before loading anything.
                host.setBackgroundColor(-1);
                host.clearHistory();
                host.clearCache(true);

                // The target URL is stored before the blank page loads, so it is already set when
                // the TaskRunner with code 25 handles it 300 ms later.
                host.loadState.targetUrl = url;
                host.loadUrl("about:blank");
                host.postDelayed(new TaskRunner(host, url, 25), 300L);
                return;
            }
            case 20: {
                MediaPlayerManager host = (MediaPlayerManager) this.b;
                VideoPage.VideoAd ad = (VideoPage.VideoAd) this.c;

                String tag = MediaPlayerManager.logTag;
                host.getClass();

                AreaInfoParser parser = new AreaInfoParser();
                PlayerFragment fragment = new PlayerFragment();

                // The same listener goes to the fragment and to the view, which is built with the
                // application context rather than an activity.
                fragment.playerListener = parser;

                android.app.Application appCtx = AppState.getApplication();

                RewardVideoView view = new RewardVideoView(appCtx, ad, false, fragment.playerListener);
                fragment.playerView = view;

                // -1 is MATCH_PARENT, so the video view fills its parent both ways.
                RelativeLayout.LayoutParams lp =
                        new RelativeLayout.LayoutParams(-1, -1);
                view.setLayoutParams(lp);

                Bundle args = new Bundle();
                args.putSerializable(
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        ad
                );
                fragment.setArguments(args);

                // The fragment is only added to the host's pool here, not shown.
                host.pool.add2(fragment);
                return;
            }
            case 21: {
                EarnFragment fragment = (EarnFragment) this.b;
                Context ctx = (Context) this.c;

                String tag = EarnFragment.TAG;
                fragment.getClass();

                ClassicsHeader header = new ClassicsHeader(ctx);
                // The header and footer use the same progress and arrow icons.
                header.setProgressResource(R.mipmap.jf_pzog_h5e8);
                int pullIcon = R.mipmap.if_qvju_2n0o;
                header.setArrowResource(pullIcon);
                header.setEnableLastTime(false);


                SmartRefreshLayout refreshLayout = fragment.mainFrame;
                refreshLayout.setRefreshHeader(header);

                LoadMoreFooter footer = new LoadMoreFooter(ctx);
                // Both footer drawables are cleared, so only the two image views show the icons.
                footer.bottomDrawable = null;
                footer.progressView.setImageResource(R.mipmap.jf_pzog_h5e8);
                footer.topDrawable = null;
                footer.arrowView.setImageResource(pullIcon);

                SmartRefreshLayout footerLayout = fragment.mainFrame;
                footerLayout.setRefreshFooter(footer);

                SmartRefreshLayout rl = fragment.mainFrame;
                // Pull-to-refresh is on and load-more is off; each refresh goes to a
                // TaskCallbackAdapter bound to this fragment.
                rl.setEnableRefresh(true);
                rl.setEnableLoadMore(false);
                rl.setOnRefreshListener(new TaskCallbackAdapter(fragment));

                return;
            }
            case 22: {
                TextReplacer host = (TextReplacer) this.b;
                String line = (String) this.c;

                host.getClass();

                String sep = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                // split takes a regular expression and drops trailing empty strings, so a line
                // made only of separators gives zero parts, and the whole line then becomes the
                // key.
                String[] parts = line.split(sep);

                String key;
                if (parts.length <= 1) {
                    key = parts.length == 0 ? line : parts[0];
                } else if (parts.length == 2) {
                    key = parts[0];
                } else {
                    // Rebuild the key from every part except the last one.
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < parts.length; i++) {
                        int next = i + 1;
                        if (next < parts.length) {
                            sb.append(parts[i]);
                            int two = i + 2;
                            if (two < parts.length) {
                                sb.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                    key = sb.toString();
                }

                // The full line is stored under the derived key, so a later line with the same key
                // replaces it.
                host.replacements.put(key, line);
                return;
            }
            case 23: {
                AdFragment host = (AdFragment) this.b;
                android.view.View view = (android.view.View) this.c;

                String tag = AdFragment.LOG_TAG;
                host.getClass();

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-1, -1);
                view.setLayoutParams((ViewGroup.LayoutParams) lp);
                // ViewGroup.addView throws IllegalStateException if the view already has a parent.
                host.adContainer.addView(view);
                return;
            }
            default: {
                CooldownManager manager = (CooldownManager) this.b;
                Offer offer = (Offer) this.c;

                // The map key is the offer id followed by the bundle id. A matching entry has its
                // sortOrder raised by one (2 becomes 3) and expireTime set to now; a null value
                // under a present key returns without saving anything.
                if (manager.entries.containsKey(
                        offer.getOfferId() + offer.getBundleId())) {
                    String key = offer.getOfferId() + offer.getBundleId();
                    TaskConfig config = manager.entries.get(key);
                    if (config == null) {
                        return;
                    }
                    config.sortOrder += 1;
                    config.expireTime = System.currentTimeMillis();
                }

                JSONArray outer = new JSONArray();
                for (String key : manager.entries.keySet()) {
                    TaskConfig config = manager.entries.get(key);
                    if (config != null) {
                        JSONObject json = new JSONObject();
                        try {
                            json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), config.label);
                            json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), config.type);
                            // ruleIds is written as it is, and again under a second key as a
                            // JSONArray when it is non-empty.
                            json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), config.ruleIds);

                            if (config.ruleIds != null && config.ruleIds.size() > 0) {
                                JSONArray rules = new JSONArray();
                                for (Object r : config.ruleIds) {
                                    rules.put(r);
                                }
                                json.putOpt(
                                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                                        rules
                                );
                            }

                            json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), config.sortOrder);
                            json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), config.expireTime);
                        } catch (JSONException e) {
                            // A JSONException stops filling this object, but the partly filled
                            // object is still added to the array.
                            e.printStackTrace();
                        }
                        outer.put(json);
                    }
                }

                AppPrefs prefs = AppPrefs.getInstance();
                String storeKey =
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                String value = outer.toString();
                // The whole array replaces the stored string, and commit() writes it synchronously
                // on the calling thread.
                prefs.prefsEditor.putString(storeKey, value);
                prefs.prefsEditor.commit();
                return;
            }
        }
    }
}
