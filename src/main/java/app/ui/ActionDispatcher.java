/*
 * A lazily created singleton turns three kinds of input into actions: banner items through
 * handleMessage, link strings through openUri, and Offer objects through handleNotice and
 * dispatch. handleMessage picks a branch by the item's action string and may pass its prepared
 * link to openUri. openUri first checks the link's query parameters against the key set held by
 * SettingsKeys, then branches on the parsed DeepLink2 type, and a task link looks up an Offer and
 * hands it to dispatch. dispatch branches on the offer target's targetType, queuing work with
 * AdTracker, posting reports through EventReporter2, opening AdDialog or showing EarnDetailDialog.
 * The dialog field is shared by handleNotice and dispatch.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import org.json.JSONObject;

import app.ad.HomeData;
import app.context.WorkExecutors;
import app.config4.DeviceInfoCollector;
import app.context.AppState;
import app.context.MainThreadUtils;
import app.crypto.AppUtils;
import app.device.DeviceInfo2;
import app.integrity.AdTracker;
import app.model.Counter;
import app.model.Offer;
import app.model2.LandpageParam;
import app.model2.TaskKey;
import json.JsonBuilder;
import app.util.EmptyUtils;

// Routes task offers, banner messages and deep links to the matching action.
public final class ActionDispatcher {
    /**
     * Set once by getInstance and read without a lock on its fast path.
     */
    public static ActionDispatcher instance;
    /**
     * Reused across calls; handleNotice and dispatch build a new one whenever it is null or its
     * getContext() is not the same object as the context they were given, so the dialog always
     * belongs to the caller's context.
     */
    public EarnDetailDialog dialog;

    static {
        // Runs xorDecrypt once when the class is loaded; the returned value is discarded.
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Double-checked creation: the unlocked read returns an existing instance, and the check is
     * repeated inside the class lock so two threads cannot both create one.
     */
    public static ActionDispatcher getInstance() {
        if (instance != null) return instance;
        synchronized (ActionDispatcher.class) {
            if (instance == null) instance = new ActionDispatcher();
            return instance;
        }
    }

    /**
     * A null item is ignored, and with fromWithdraw set the item is only reported and no action
     * runs. Otherwise the link is prepared first and then exactly one branch is chosen by
     * item.action, the first string that matches winning.
     */
    public final void handleMessage(HomeData.BannerItem item, boolean fromWithdraw, Context context) {
        if (item == null) return;
        if (fromWithdraw) {
            EventReporter2.getInstance().reportDetails(item);
            return;
        }
        MessageRouter router = MessageRouter.getInstance();

        String url = null;
        if (!TextUtils.isEmpty(item.linkUrl)) {
            String linkUrl = item.linkUrl;
            String markerId = item.markerId;
            // The marker id is put into the link only when the item has one and linkUrl contains
            // the marker token; otherwise linkUrl only goes through replacePlaceholders.
            if (!TextUtils.isEmpty(markerId) && linkUrl.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                String encodedId = app.ui.AppUtils.replacePlaceholders(markerId);
                try {
                    // The id is URL-encoded before it goes into the link; if the encoding is
                    // rejected, the exception is printed and the placeholder-replaced id is used
                    // unencoded.
                    encodedId = URLEncoder.encode(encodedId, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                linkUrl = linkUrl.replace(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), encodedId);
            }
            // url stays null when linkUrl is empty, and openUri then returns at once.
            url = app.ui.AppUtils.replacePlaceholders(linkUrl);
        }

        String action = item.action;
        // item.action must not be null, since equals is called on it directly.
        if (action.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            // This branch passes the raw item.linkUrl, not the url with the marker and
            // placeholders replaced.
            AdDialog.openUrl(item.linkUrl, false, app.ui.AppUtils.toOpaqueColor(16777215));
        } else if (action.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
        } else if (action.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            // Makes sure the InstallAndPingSdk singleton exists before its static upload is
            // called.
            synchronized (InstallAndPingSdk.class) {
                if (InstallAndPingSdk.instance == null) {
                    InstallAndPingSdk.instance = new InstallAndPingSdk();
                }
            }
            InstallAndPingSdk.upload();
        } else if (action.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
        } else if (action.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            // The only branch that uses the prepared url.
            openUri(context, url);
        } else if (action.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
        }
    }

    /**
     * Null or empty input does nothing. The link is parsed into a DeepLink2, gated against the
     * required query keys, and only then routed by its adType.
     */
    public final void openUri(Context context, String uri) {
        boolean shouldProcess = true;
        if (TextUtils.isEmpty(uri)) return;

        DeepLink2 template = DeepLink2.parse(uri);
        // SettingsKeys is created here under its class lock if no instance exists yet, the same
        // double-checked pattern as getInstance.
        SettingsKeys keys = SettingsKeys.instance;
        if (keys == null) {
            synchronized (SettingsKeys.class) {
                if (SettingsKeys.instance == null) {
                    SettingsKeys.instance = new SettingsKeys();
                }
            }
            keys = SettingsKeys.instance;
        }
        // The Uri is built from the template's rawText, not from the uri argument; if parsing
        // gives null, the link is rejected.
        Uri parsed = Uri.parse(template.rawText);
        // With a null or empty key set there is no gating and every parsed link goes on to
        // routing.
        HashSet<String> required = keys.keySet;

        if (parsed != null) {
            if (required != null && !required.isEmpty()) {
                HashSet<String> matched = new HashSet<>();
                String conditionalVal;
                if (!required.isEmpty()) {
                    conditionalVal = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    // The primary key carries a minimum app version: the link passes this key when
                    // the installed version is equal to it or higher.
                    if (required.contains(keys.primaryKey)) {
                        String uriVal = parsed.getQueryParameter(keys.primaryKey);
                        MessageRouter.getInstance();
                        // Accepted when the app version is not below the version given in the link.
                        boolean match = true;
                        // When the link has no value for the key, or the separator string is
                        // empty, match stays true and the key counts as satisfied.
                        if (uriVal != null && !uriVal.isEmpty() && !conditionalVal.isEmpty()) {
                            match = false;
                            String appVer = DeviceInfo2.getVersionName(AppState.getApplication());
                            // An empty installed version name leaves match false, so the link is
                            // rejected.
                            if (!appVer.isEmpty()) {
                                List<String> appNodes = new ArrayList<>(Arrays.asList(appVer.split(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))));
                                List<String> uriNodes = new ArrayList<>(Arrays.asList(uriVal.split(conditionalVal)));
                                // Pads the shorter list until both have the same length, so every
                                // position is compared. Example: with both lists two long there is
                                // no padding.
                                while (appNodes.size() != uriNodes.size()) {
                                    if (appNodes.size() < uriNodes.size()) {
                                        appNodes.add(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                                        continue;
                                    }
                                    uriNodes.add(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                                }
                                try {
                                    match = true;
                                    // Compares part by part and stops at the first difference.
                                    // Example: app 2.5 against link 2.10 gives 2 equal, then 5
                                    // below 10, so match is false; app 3.0 against link 2.9 passes
                                    // at the first part; equal versions fall through the loop with
                                    // match still true.
                                    for (int i = 0; i < appNodes.size(); ++i) {
                                        // A part that is not an integer throws
                                        // NumberFormatException, which the catch turns into a
                                        // rejected link.
                                        int local = Integer.parseInt(appNodes.get(i));
                                        int remote = Integer.parseInt(uriNodes.get(i));
                                        if (local == remote) continue;
                                        match = local > remote;
                                        break;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    match = false;
                                }
                            }
                        }
                        if (match) matched.add(keys.primaryKey);
                    }
                    // The secondary key is satisfied only when the link does not carry it or
                    // leaves its value empty.
                    if (required.contains(keys.secondaryKey)) {
                        String uriVal = parsed.getQueryParameter(keys.secondaryKey);
                        if (uriVal == null || uriVal.isEmpty()) matched.add(keys.secondaryKey);
                    }
                }
                // Every required key must be in matched. Only the primary and secondary keys can
                // ever be added there, so any other key in the required set rejects every link.
                for (String key : required) {
                    if (!matched.contains(key)) {
                        shouldProcess = false;
                        break;
                    }
                }
            }
        } else {
            shouldProcess = false;
        }
        if (!shouldProcess) return;

        // Launch links take their first parameter as the id that launchUrl turns into a market
        // intent.
        if (Objects.equals(DeepLink2.TYPE_LAUNCH, template.adType)) {
            MessageRouter router = MessageRouter.getInstance();
            String appId = (String) template.params.get(0);
            MessageRouter.launchUrl(appId);
            return;
        }
        // Web links open their first parameter in AdDialog, with the template's flag passed
        // through.
        if (Objects.equals(DeepLink2.TYPE_WEB, template.adType)) {
            String linkUrl = (String) template.params.get(0);
            AdDialog.openUrl(linkUrl, template.flag, app.ui.AppUtils.toOpaqueColor(16777215));
            return;
        }
        if (Objects.equals(DeepLink2.TYPE_TASK, template.adType)) {
            MessageRouter router = MessageRouter.getInstance();
            // The template's title serves as the offer id and its subtitle as the tag that
            // findMessage searches; no match ends the call quietly.
            Offer message = MessageRouter.findMessage(template.title, template.subtitle);
            if (message == null) return;

            dispatch(message, context);
            return;
        }
        if (Objects.equals(DeepLink2.TYPE_PATH, template.adType) && template.params.size() > 0) {
            String path = (String) template.params.get(0);
        }
    }

    /**
     * Reports the tap first, then acts only when enough steps are done: pending 3 stops, pending 2
     * shows details or checks progress, and any other pending value goes to dispatch.
     */
    public final void handleNotice(Context ctx, Offer task) {
        // The event payload joins the bundle id, the offer id and the app name with separator
        // strings.
        analytics.AppUtils.reportEvent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), task.getLandingUrl(),
                JsonBuilder.builderOf("").append(task.getBundleId())
                        .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                        .append(task.getOfferId())
                        .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                        .append(task.getAppName()).toString());
        // Both getters are unboxed, so neither may return null. Example: 2 completed against a
        // threshold of 3 returns without acting.
        if (task.getTaskCompleted().intValue() < task.getTaskThreshold().intValue()) return;

        if (task.getPending() == 3) return;

        if (task.getPending() == 2) {
            if (task.getCategory() == 1) {
                if (dialog == null || dialog.getContext() != ctx) dialog = new EarnDetailDialog(ctx);
                dialog.bindTask(task);
                dialog.show();
            } else if (task.getTarget() != null && (task.getTarget().targetType == 17 || task.getTarget().targetType == 18)) {
                // Type 18 is rewritten to 17 on the offer's own target object before queuing, so
                // later reads of this target see 17.
                task.getTarget().targetType = 17;
                Counter.Builder builder = new Counter.Builder();
                // The same counter of 7 that dispatch uses for types 17 and 22.
                builder.count = 7;
                Counter counter = new Counter(builder);
                AdTracker.addOfferWithCounter(TaskKey.fromTask(task), counter);
            }
            else {
                AdTracker.offerCompletionQuery(TaskKey.fromTask(task));
            }
        } else {
            dispatch(task, ctx);
        }
    }

    /**
     * The offer must have a non-null target. targetType is tested first; the category only decides
     * when no listed type matches, so types 23, 26 and 29 are handled only outside categories 1
     * and 10, every other unlisted type in those categories shows EarnDetailDialog, and unlisted
     * types in any other category do nothing.
     */
    public final void dispatch(Offer offer, Context anchor) {
        LandpageParam tgt = offer.getTarget();
        if (tgt.targetType == 4) {
            // Types 4, 6 and 7 all open the ad by bundle and offer id; only type 4 passes true.
            AdDialog.openAdById(offer.getBundleId(), offer.getOfferId(), true);
        } else if (tgt.targetType == 15) {
            EventReporter2.getInstance().reportEnd();
        }

        else if (tgt.targetType == 20) {
            // Queues the offer with no listener, then posts one background task per URL in the
            // reporter's events list, each carrying the click id, offer id and tracking URL.
            AdTracker.addOfferToQueue(TaskKey.fromTask(offer), null);
            EventReporter2 reporter = EventReporter2.getInstance();
            String clickId = offer.getClickId();
            String offerId = offer.getOfferId();
            String trackingUrl = offer.getTrackingUrl();
            // The events field is cast to ArrayList of String; a different runtime type would
            // throw ClassCastException here.
            for (String url : (ArrayList<String>) reporter.events) {
                WorkExecutors.execute(EventReporter.createTask(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        new DialogParams(reporter, url, clickId, offerId, trackingUrl)));
            }
        }

        else if (tgt.targetType == 8) {
            // Nothing to do once the user's e-mail is known.
            HomeData homeData = AdSession.getInstance().options;
            if (homeData != null) {
                HomeData.UserInfo userInfo = homeData.userInfo;
                if (userInfo != null && !TextUtils.isEmpty(userInfo.email)) {
                    return;
                }
            }
            // A conversion is recorded only when both the tracking URL and the landing page are
            // non-empty; the report tasks below are posted either way.
            if (!EmptyUtils.isEmptyCharSequence(offer.getTrackingUrl()) && !EmptyUtils.isEmptyCharSequence(offer.getLandingPage()))
                AdTracker.offerConversion(TaskKey.fromTask(offer));
            EventReporter2 reporter = EventReporter2.getInstance();
            for (String url : (ArrayList<String>) reporter.events) {
                WorkExecutors.execute(EventReporter.createTask(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        new RegisterReportTask(reporter, url)));
            }

        } else if (tgt.targetType == 9) {
            EventReporter2.getInstance().reportStart();
        } else if (tgt.targetType == 5) {
            AdTracker.addOfferToQueue(TaskKey.fromTask(offer), null);

        } else if (tgt.targetType == 10 || tgt.targetType == 24 || tgt.targetType == 27) {
            // Limits how often the offer may be opened: a maximum count and waiting times between clicks.
            CooldownManager limiter = CooldownManager.getInstance();
            Boolean allowed;
            // Entries are keyed by offer id followed by bundle id. The first tap creates the entry
            // and is always allowed.
            if (!limiter.entries.containsKey(offer.getOfferId() + offer.getBundleId())) {
                TaskConfig limit = new TaskConfig();
                // sortOrder is read below as the number of opens so far and expireTime as the time
                // of the last open; this method sets them only when creating the entry.
                limit.sortOrder = 0;
                String query = offer.getTarget().url;
                int defaultMaxCount = 8;
                String intervalText = CooldownManager.extractQueryParam(query,
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                ArrayList<Integer> intervals = new ArrayList<>();
                if (intervalText != null && !intervalText.isEmpty()) {
                    // Only parts that match the pattern are parsed into seconds; other parts are
                    // dropped, so the list may end up empty.
                    for (String part : intervalText.split(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                        if (part == null ? false
                                : Pattern.compile(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                                .matcher(part).matches()) {
                            intervals.add(Integer.valueOf(Integer.parseInt(part)));
                        }
                    }
                }
                limit.ruleIds = intervals;
                String maxText = CooldownManager.extractQueryParam(offer.getTarget().url, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                // The maximum count comes from the link and defaults to 8; a value that is not an
                // integer throws NumberFormatException out of dispatch.
                limit.type = maxText != null && !maxText.isEmpty() ? Integer.parseInt(maxText) : defaultMaxCount;
                limit.label = offer.getOfferId() + offer.getBundleId();
                limit.expireTime = 0L;
                limiter.entries.put(offer.getOfferId() + offer.getBundleId(), limit);
                allowed = Boolean.TRUE;
            } else {
                TaskConfig limit = limiter.entries.get(offer.getOfferId() + offer.getBundleId());
                if (limit != null) {
                    int count = limit.sortOrder;
                    // A count of 0, a maximum of 0, or a missing entry all allow the open.
                    if (count != 0) {
                        int maxCount = limit.type;
                        if (maxCount != 0) {
                            String msg;
                            // Example: with a maximum of 8 and a count of 8 the open is refused
                            // with a message.
                            if (count >= maxCount) {
                                msg = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                                app.ui.AppUtils.showMessage(msg);
                                allowed = Boolean.FALSE;
                            } else {
                                ArrayList<Integer> intervals = limit.ruleIds;
                                // Without intervals there is no waiting time, only the maximum
                                // count.
                                if (intervals == null || intervals.size() <= 0) {
                                    allowed = Boolean.TRUE;
                                } else {
                                    // Picks the wait for the next open, reusing the last interval
                                    // once the count runs past the list. Example: intervals 30,
                                    // 60, 120 and count 2 give index 2 and a wait of 60 seconds;
                                    // count 5 gives index 3 and 120 seconds.
                                    int index = limit.sortOrder - 1 >= limit.ruleIds.size() ? limit.ruleIds.size() : limit.sortOrder;
                                    // Converts the interval from seconds to milliseconds.
                                    long waitMillis = ((Integer) limit.ruleIds.get(index - 1)).intValue() * 1000;
                                    // Measured from expireTime; with expireTime still 0 the
                                    // elapsed time is very large and the open is allowed.
                                    long elapsed = System.currentTimeMillis() - limit.expireTime;
                                    if (elapsed >= waitMillis) {
                                        allowed = Boolean.TRUE;
                                    } else {
                                        // Example: a 60000 ms wait with 15000 ms elapsed leaves 45
                                        // seconds, shown as 0 minutes and 45 seconds.
                                        long remaining = (waitMillis - elapsed) / 1000L;
                                        long minutes = remaining / 60L;
                                        long seconds = remaining % 60L;
                                        // The inner format builds the minutes and seconds text and
                                        // the outer format places it in the message.
                                        msg = String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                                                String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), Long.valueOf(minutes),
                                                        Long.valueOf(seconds)));
                                        app.ui.AppUtils.showMessage(msg);
                                        allowed = Boolean.FALSE;
                                    }
                                }
                            }
                        } else {
                            allowed = Boolean.TRUE;
                        }
                    } else {
                        allowed = Boolean.TRUE;
                    }
                } else {
                    allowed = Boolean.TRUE;
                }
            }
            if (allowed) {
                // An allowed open must also pass InstallAndPingSdk.isAllowed for the target's
                // placement and extra before it is queued; otherwise a message is shown.
                if (InstallAndPingSdk.isAllowed(AppState.getApplication(), offer.getTarget().placement, offer.getTarget().extra)) {
                    AdTracker.addOfferToQueue(TaskKey.fromTask(offer), null);
                } else {
                    app.ui.AppUtils.showMessage(AppUtils.xorDecrypt(new byte[]{},
                            new byte[]{}));
                }
            }

        }
        else if (tgt.targetType == 7) {
            AdDialog.openAdById(offer.getBundleId(), offer.getOfferId(), false);

        }else if (tgt.targetType == 17||tgt.targetType == 22) {
            // Queues the offer with a counter of 7 and then runs the InstallAndPingSdk upload,
            // creating its singleton first.
            Counter.Builder builder = new Counter.Builder();
            builder.count = 7;
            Counter counter = new Counter(builder);
            AdTracker.addOfferWithCounter(TaskKey.fromTask(offer), counter);
            synchronized (InstallAndPingSdk.class) {
                if (InstallAndPingSdk.instance == null) {
                    InstallAndPingSdk.instance = new InstallAndPingSdk();
                }
            }
            InstallAndPingSdk.upload();
        }
        else if (tgt.targetType == 12) {
            // subTypes 1 to 4 each require a different config flag, and only subType 4 passes the
            // placement; a failed check shows a message and returns without queuing. Other
            // subTypes are queued with no check.
            if (1 == tgt.subType) {
                if (!AppUtils.checkConfigFlag(4, "")) {
                    String msg = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    app.ui.AppUtils.showMessage(msg);
                    return;
                }
            } else if (3 == tgt.subType) {
                if (!AppUtils.checkConfigFlag(5, "")) {
                    String msg = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    app.ui.AppUtils.showMessage(msg);
                    return;
                }
            } else if (4 == tgt.subType) {
                if (!AppUtils.checkConfigFlag(6, tgt.placement)) {
                    String msg = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    app.ui.AppUtils.showMessage(msg);
                    return;
                }
            } else if (2 == tgt.subType) {
                if (!AppUtils.checkConfigFlag(3, "")) {
                    String msg = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    app.ui.AppUtils.showMessage(msg);
                    return;
                }
            }

            // A new GameEventListener for this offer is attached to the queued task.
            AdTracker.addOfferToQueue(TaskKey.fromTask(offer), new GameEventListener(offer));
        } else if (tgt.targetType == 13) {

        } else if (tgt.targetType == 6) {
            AdDialog.openAdById(offer.getBundleId(), offer.getOfferId(), false);
        } else if (tgt.targetType == 19) {
            // subType 4 builds a URL from the target URL and the config's extension data and
            // reports it as a session; other subTypes show a dialog.
            if (offer.getTarget().targetType == 19 && offer.getTarget().subType == 4) {
                String url = offer.getTarget().url;
                JSONObject config = SdkHolder.currentConfig();
                // With no current config there is no extension data to add.
                JSONObject extensionData = config != null
                        ? config.optJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})) : null;
                StringBuilder builder;
                String separator;
                // The separator depends on whether the target URL already contains a given token;
                // the builder is made the same way in both cases.
                if (url.indexOf(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})) != -1) {
                    builder = JsonBuilder.builderOf(url);
                    separator = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                } else {
                    builder = JsonBuilder.builderOf(url);
                    separator = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                }
                String targetUrl = builder.append(separator).append(extensionData).toString();
                EventReporter2 reporter = EventReporter2.getInstance();
                if (!TextUtils.isEmpty(targetUrl)
                        && targetUrl.contains(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                    // The token in the URL is replaced with a device-info value only when that
                    // value is non-empty; otherwise the URL is reported as built.
                    String deviceValue = (String) DeviceInfoCollector.getInstance().getDeviceInfo()
                            .get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    if (!TextUtils.isEmpty(deviceValue)) {
                        targetUrl = targetUrl.replace(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), deviceValue);
                    }
                }
                reporter.reportSession(targetUrl);
            } else {
                // The dialog is posted to the main thread with a RewardChecker for this offer;
                // with no current activity nothing is shown.
                RewardChecker callback = new RewardChecker(offer);
                int mode = AdDialog.DEFAULT_MODE2;
                int color = app.ui.AppUtils.toOpaqueColor(16777215);
                Activity activity = AppState.getCurrentActivity();
                if (activity != null) {
                    MainThreadUtils.runOnMainThread(new ShowDialogTask2(offer, activity, false, color, callback));
                }
            }
        } else if (offer.getCategory() != 1 && offer.getCategory() != 10) {
            if (tgt.targetType == 23 || tgt.targetType == 26) {
                String tag = app.ui.AppUtils.logTag;
                boolean enabled;

                try {
                    // from() is given anchor, which may be null; any exception is treated as
                    // notifications being off.
                    enabled = NotificationManagerCompat.from(anchor).areNotificationsEnabled();
                } catch (Exception e) {
                    e.printStackTrace();
                    enabled = false;
                }

                if (enabled) {
                    offer.getPending();
                } else if (anchor != null) {
                    // Open the notification settings, falling back to a generic settings screen.
                    try {
                        // If opening the app's own settings throws, a generic settings intent is
                        // tried, and a second failure is only printed.
                        app.ui.AppUtils.launchPackageIntent(anchor);
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            Intent intent = new Intent(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                            anchor.startActivity(intent);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            } else if (tgt.targetType == 29) {
                // Type 29 sends the landing page through openUri, so the same key gating and link
                // routing apply.
                openUri(anchor, offer.getLandingPage());
            }
        } else {
            // The same reuse rule as in handleNotice: a new dialog only when none exists or it
            // belongs to another context.
            if (dialog == null || dialog.getContext() != anchor) dialog = new EarnDetailDialog(anchor);
            dialog.bindTask(offer);
            dialog.show();
        }
    }
}
