/*
 * Static helpers for the UI layer: a tagged debug logger, URL template filling from device info
 * and the app's package name, an intent that opens a screen for this package, dp-to-pixel
 * conversion, ARGB color repacking and toasts on the current activity. The static initializer
 * queries device info and caches the system display density, so dpToPx reads that cached value
 * instead of asking resources on each call.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import app.config4.DeviceInfoCollector;
import app.context.AppState;
import app.context.MainThreadUtils;
import app.log.AppLogger;

public final class AppUtils {

    /**
     * Tag passed to AppLogger on every log call, decoded once when the class loads.
     */
    public static final String logTag = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public static float density;

    static {
        // Queries the collector once at class load, before any helper here runs; the returned map
        // is not kept.
        DeviceInfoCollector.getInstance().getDeviceInfo();
        // System resources give the display density without an app Context, so the value is ready
        // for dpToPx from the first call.
        density = Resources.getSystem().getDisplayMetrics().density;
    }

    public static void log(String msg) {
        AppLogger.debugWithPrefix(logTag, msg, false);
    }

    /**
     * Fills each known token in turn. A token is replaced only if present, and the device-info and
     * package-name tokens only if the looked-up value is non-empty, so an unresolved token stays
     * in the result. Null or empty input returns null.
     */
    public static String replacePlaceholders(String url) {
        if (url == null) return null;

        if (TextUtils.isEmpty(url)) {
            return null;
        }

        String resolved = url;

        if (resolved.contains(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            String value = (String) DeviceInfoCollector.getInstance().getDeviceInfo()
                    .get(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(value)) {
                resolved = resolved.replace(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), value);
            }
        }
        if (resolved.contains(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            String value = (String) DeviceInfoCollector.getInstance().getDeviceInfo()
                    .get(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(value)) {
                resolved = resolved.replace(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), value);
            }
        }
        if (resolved.contains(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            String replacement = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            resolved = resolved.replace(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), replacement);
        }
        if (resolved.contains(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            String packageName = AppState.getApplication().getPackageName();
            if (!TextUtils.isEmpty(packageName)) {
                resolved = resolved.replace(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), packageName);
            }
        }
        if (resolved.contains(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            String replacement = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            resolved = resolved.replace(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), replacement);
        }

        // The last token is handled inside the return, so a string without it comes back
        // unchanged.
        return resolved.contains(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))
                ? resolved.replace(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{})) : resolved;
    }

    public static void launchPackageIntent(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets the call start an activity from a non-Activity context such as the
        // application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        // The URI pairs the decoded scheme with this app's package name as the scheme-specific
        // part and has no fragment.
        Uri uri = Uri.fromParts(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Splits the packed int into four 8-bit channels and repacks them with Color.argb, so the bits
     * come back unchanged; e.g. 0x80FF0000 gives a=0x80, r=0xFF, g=0, b=0.
     */
    public static int toArgb(Integer argb) {
        int a = (argb >> 24) & 0xFF;
        int r = (argb >> 16) & 0xFF;
        int g = (argb >> 8) & 0xFF;
        int b = argb & 0xFF;
        return Color.argb(a, r, g, b);
    }

    public static void showMessage(String msg) {
        // Does nothing when there is no current activity or the message is null; the toast is
        // posted to the main thread, so callers may be on any thread.
        Activity activity = AppState.getCurrentActivity();
        if (activity != null && msg != null) {
            MainThreadUtils.runOnMainThread(() -> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show());
        }
    }

    public static int toOpaqueColor(Integer argb) {
        // Keeps the low 24 RGB bits and forces alpha to 0xFF: 0x3312AB56 becomes 0xFF12AB56.
        return toArgb((argb & 0xFFFFFF) | 0xFF000000);
    }

}
