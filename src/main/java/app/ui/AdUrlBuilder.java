/*
 * Builds the landing URL for an offer and dismisses dialogs by key from any thread. buildUrl
 * starts from the offer target's extra string and appends extra fields for two sub-types of target
 * type 19. It then swaps a placeholder for a device value when both are present, and gives an
 * empty string for a null offer or an empty extra. getInstance lazily creates one shared instance
 * that holds the dialog map.
 */
package app.ui;

import android.app.Dialog;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import json.JsonBuilder;
import app.context.MainThreadUtils;
import app.config4.DeviceInfoCollector;
import app.crypto.AppUtils;
import app.device.DeviceInfo2;
import app.model.Offer;
import app.model2.LandpageParam;
import app.util.EmptyUtils;

public final class AdUrlBuilder {
    public static AdUrlBuilder instance;
    /**
     * Keys are strings and dismissDialog looks dialogs up by the same key; the concurrent map lets
     * that lookup run on any thread without extra locking.
     */
    public ConcurrentHashMap<String, Dialog> dialogs;

    public AdUrlBuilder() {
        this.dialogs = new ConcurrentHashMap<String, Dialog>();
    }

    public static String buildUrl(final Offer offer) {
        if (offer == null) {
            return "";
        }
        final LandpageParam target = offer.getTarget();
        // target is read without a null check, so an offer passed here must carry a target; an
        // empty extra returns "".
        if (TextUtils.isEmpty((CharSequence)target.extra)) {
            return "";
        }
        JSONObject optJSONObject = null;
        final JSONObject currentConfig = SdkHolder.currentConfig();
        if (currentConfig != null) {
            // optJSONObject stays null when there is no current config;
            // StringBuilder.append(Object) then writes the text "null" in the subType 4 branch.
            optJSONObject = currentConfig.optJSONObject(AppUtils.xorDecrypt(new byte[0], new byte[0]));
        }
        String url = target.extra;
        // Type 19 with subType 5 appends the package name and the current time in milliseconds, so
        // two calls give different URLs.
        if (offer.getTarget().targetType == 19 && offer.getTarget().subType == 5) {
            final StringBuilder builder = JsonBuilder.builderOf(url);
            builder.append(AppUtils.xorDecrypt(new byte[0], new byte[0]));
            builder.append(DeviceInfo2.getPackageName());
            builder.append(AppUtils.xorDecrypt(new byte[0], new byte[0]));
            builder.append(System.currentTimeMillis());
            url = builder.toString();
        }
        else if (offer.getTarget().targetType == 19 && offer.getTarget().subType == 4) {
            final StringBuilder builder = JsonBuilder.builderOf(url);
            builder.append(AppUtils.xorDecrypt(new byte[0], new byte[0]));
            builder.append(optJSONObject);
            url = builder.toString();
        }
        // The replacement runs only when the placeholder occurs and the device value is non-empty;
        // String.replace swaps every occurrence, and otherwise the URL is returned as built.
        if (!TextUtils.isEmpty((CharSequence)url) && url.contains(AppUtils.xorDecrypt(new byte[0], new byte[0]))) {
            final String value = (String) DeviceInfoCollector.getInstance().getDeviceInfo().get(AppUtils.xorDecrypt(new byte[0], new byte[0]));
            if (!TextUtils.isEmpty((CharSequence)value)) {
                url = url.replace(AppUtils.xorDecrypt(new byte[0], new byte[0]), value);
            }
        }
        return url;
    }

    public final void dismissDialog(final String s) {
        if (EmptyUtils.isEmptyCharSequence(s)) {
            return;
        }
        Dialog dialog;
        if (EmptyUtils.isEmptyCharSequence(s)) {
            dialog = null;
        }
        else {
            dialog = this.dialogs.get(s);
        }
        // Dialog methods must run on the UI thread, so the dismiss is posted to the main thread; a
        // missing or hidden dialog is ignored.
        if (dialog != null && dialog.isShowing()) {
            MainThreadUtils.runOnMainThread(dialog::dismiss);
        }
    }

    /**
     * The synchronized modifier and the block both lock the class object, so concurrent first
     * calls still create a single instance.
     */
    public static synchronized AdUrlBuilder getInstance() {
        synchronized (AdUrlBuilder.class) {
            if (AdUrlBuilder.instance == null) {
                AdUrlBuilder.instance = new AdUrlBuilder();
            }
            return AdUrlBuilder.instance;
        }
    }
}
