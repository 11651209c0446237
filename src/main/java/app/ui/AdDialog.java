/*
 * Full-screen dialog that shows an ad page in a WebView taken from a shared cache, either for an
 * offer or for a raw key URL. The static openers find the current activity and post a show task to
 * the main thread. initContent then resolves the final URL, fetches the cached WebView stored
 * under it and adds a close button. The resolved url field is the cache key shared by initContent,
 * show and dismiss, and dismiss also drops this dialog's entry from the AdUrlBuilder dialog
 * registry.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import albevo.tick.kypolaris.R;

import org.json.JSONObject;

import app.ads7.TaskRegistry;
import app.ads8.CallbackAdapter;
import app.callback2.SessionStore;
import app.config4.DeviceInfoCollector;
import app.context.AppState;
import app.context.MainThreadUtils;
import app.device.DeviceInfo2;
import app.model.Offer;
import app.model2.LandpageParam;
import json.JsonBuilder;
import app.util.EmptyUtils;

public final class AdDialog extends FullScreenDialog {
    public static final int DEFAULT_MODE2 = 0;

    /**
     * Show dialog for offer found in a task by id.
     */
    public static void openAdById(String taskType, String offerId, boolean showClose) {
        int backgroundColor = AppUtils.toOpaqueColor(16777215);
        ArrayList<Offer> offers = (ArrayList<Offer>) TaskRegistry.listByTag(taskType);
        // Only the first offer whose id matches is used. The loop breaks after it even when there
        // is no current activity, so no dialog opens in that case.
        for (Offer current : offers) {
            if (!current.getOfferId().equals(offerId))
                continue;
            Activity activity = AppState.getCurrentActivity();
            if (activity != null) {
                MainThreadUtils.runOnMainThread(new ShowDialogTask2(current, activity, showClose, backgroundColor, null));
            }
            break;
        }
    }

    /**
     * Show dialog by raw url.
     */
    public static void openUrl(String url, boolean showClose, int backgroundColor) {
        Activity activity = AppState.getCurrentActivity();
        // Returns silently on an empty URL, on a missing current activity, or on one that is
        // already finishing.
        if (TextUtils.isEmpty(url) || activity == null || activity.isFinishing())
            return;
        MainThreadUtils.runOnMainThread(new ShowDialogTask(url, activity, showClose, backgroundColor));
    }

    @Override
    public final void initContent() {
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        relativeLayout.setBackgroundColor(-1);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // resolve url
        if (this.offer == null) {
            // Key-based dialogs, built with the key constructor, use the key itself as the page
            // URL after placeholder substitution.
            url = replaceUrlPlaceholders(key);
        } else {
            LandpageParam target = this.offer.getTarget();
            // An offer target with empty extra text has no page, so the dialog is dismissed at
            // once and url is left unset.
            if (TextUtils.isEmpty(target.extra)) {
                dismiss();
            } else {
                JSONObject config = SdkHolder.currentConfig();
                JSONObject configExtra = config != null ? config.optJSONObject(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{})) : null;
                String urlCopy = target.extra;
                StringBuilder builder;
                // Target type 19 gets extra data appended before substitution. Sub type 5 adds the
                // package name and the current time in milliseconds. Sub type 4 adds the JSON read
                // from the SDK config, or the text null when the config or that entry is missing.
                if (offer.getTarget().targetType == 19 && offer.getTarget().subType == 5) {
                    builder = JsonBuilder.builderOf(urlCopy);
                    builder.append(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    builder.append(DeviceInfo2.getPackageName());
                    builder.append(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    builder.append(System.currentTimeMillis());
                    urlCopy = builder.toString();
                } else if (offer.getTarget().targetType == 19 && offer.getTarget().subType == 4) {
                    builder = JsonBuilder.builderOf(urlCopy);
                    builder.append(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    builder.append((Object) configExtra);
                    urlCopy = builder.toString();
                }
                url = replaceUrlPlaceholders(urlCopy);
            }
        }
        // get cached web view
        WebView view = null;
        SessionStore store = AdCacheHolder.getInstance().getSlotE();
        if (store != null) {
            // The lookup uses the resolved URL as key, so any change to the URL building above
            // changes which cached view is found.
            view = store.fetch(url);
        }
        webView = view;
        // With no cached view nothing is added and setContentView is never called, so the dialog
        // has no content.
        if (webView != null) {
            webView.setLayoutParams(params);
            webView.setBackgroundColor(backgroundColor);
            relativeLayout.addView(webView);
            // handle navigation callback
            AdWebViewClient adWebViewClient = new AdWebViewClient(
                    getContext(), new CallbackAdapter(this, 9));
            if (listener != null) {
                adWebViewClient.listenerRef = new WeakReference<>(listener);
            }
            webView.setWebViewClient(adWebViewClient);
            // close button
            closeButton = new ImageView(getContext());
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    AppUtils.dpToPx(24.0F), AppUtils.dpToPx(24.0F));
            layoutParams.setMargins(0, AppUtils.dpToPx(44.0F), AppUtils.dpToPx(30.0F), 0);
            // Rule 11 is RelativeLayout.ALIGN_PARENT_RIGHT, so the 24dp button sits 30dp from the
            // right edge and 44dp from the top.
            layoutParams.addRule(11);
            closeButton.setLayoutParams(layoutParams);
            // 0 and 8 are View.VISIBLE and View.GONE, so a hidden button takes no layout space.
            closeButton.setVisibility(showClose ? 0 : 8);
            closeButton.setBackgroundResource(R.drawable.mi_v668_gx1k);
            closeButton.setOnClickListener(v -> dismiss());
            // assemble views
            relativeLayout.addView(closeButton);
            setContentView(relativeLayout);
        }
    }

    @Override
    public final void dismiss() {
        // The cache entry for the URL is removed only when initContent actually found a WebView.
        if (webView != null) {
            String urlCopy = url;
            SessionStore cache = AdCacheHolder.getInstance().getSlotE();
            if (cache != null) {
                cache.remove(urlCopy);
            }
        }
        if (listener != null) {
            // onTaskStart is called on every dismiss, including the early dismiss from initContent
            // when the offer has no page.
            listener.onTaskStart();
        }
        if (offer != null) {
            AdUrlBuilder urlBuilder = AdUrlBuilder.getInstance();
            // Offer dialogs are registered under the URL built from the offer and key dialogs
            // under the key. The entry is removed only when it is present.
            String offerUrl = AdUrlBuilder.buildUrl(offer);
            if (!EmptyUtils.isEmptyCharSequence(offerUrl)) {
                Dialog bundle = !EmptyUtils.isEmptyCharSequence(offerUrl) ?
                        (Dialog) urlBuilder.dialogs.get(offerUrl) : null;
                if (bundle != null) {
                    urlBuilder.dialogs.remove(offerUrl);
                }
            }
        } else if (key != null) {
            AdUrlBuilder urlBuilder = AdUrlBuilder.getInstance();
            String keyCopy = key;
            if (!EmptyUtils.isEmptyCharSequence(keyCopy)) {
                Dialog bundle2 = !EmptyUtils.isEmptyCharSequence(keyCopy) ?
                        (Dialog) urlBuilder.dialogs.get(keyCopy) : null;
                if (bundle2 != null) {
                    urlBuilder.dialogs.remove(keyCopy);
                }
            }
        }
        super.dismiss();
    }

    @Override
    public final void show() {
        super.show();
        // Once the dialog is visible, the cache deletes the entry for its URL. Nothing happens
        // when no URL was resolved.
        if (!TextUtils.isEmpty(url)) {
            String urlCopy = url;
            SessionStore cache = AdCacheHolder.getInstance().getSlotE();
            if (cache != null) {
                cache.delete(urlCopy);
            }
        }
    }

    public static String replaceUrlPlaceholders(String url) {
        // Returns the input unchanged when it is empty or lacks the placeholder token. Otherwise
        // the token is replaced by a value from the collected device info. If that value is empty,
        // the token stays, so such a URL comes back as it went in.
        if (TextUtils.isEmpty(url) || !url.contains(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{})))
            return url;
        String o = (String) DeviceInfoCollector.getInstance().getDeviceInfo()
                .get(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(o)) {
            url = url.replace(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), o);
        }
        return url;
    }

    // data fields

    public ImageView closeButton;
    public String key;
    public boolean showClose;
    public WebView webView;
    /**
     * Resolved page URL, used as the cache key by initContent, show and dismiss.
     */
    public String url;
    public TaskCallback2 listener;
    public int backgroundColor;
    public Offer offer;

    // constructors

    public AdDialog(Activity ctx, String key, boolean showClose, int backgroundColor, TaskCallback2 bundle) {
        // Key-based dialog: offer stays null, so initContent uses the key as the URL and dismiss
        // clears the registry entry for the key.
        super(ctx);
        this.backgroundColor = backgroundColor;
        this.showClose = showClose;
        this.listener = bundle;
        this.key = key;
    }

    public AdDialog(@NonNull Activity ctx, Offer offer, boolean showClose, int backgroundColor, TaskCallback2 listener) {
        // Offer-based dialog: key stays null, so the URL comes from the offer target and the
        // registry entry is found through the offer.
        super(ctx);
        this.offer = offer;
        this.showClose = showClose;
        this.backgroundColor = backgroundColor;
        this.listener = listener;
    }
}
