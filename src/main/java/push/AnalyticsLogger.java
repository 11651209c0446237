/*
 * Copies selected values from a map into a Bundle and logs them as one Firebase Analytics event.
 * logAnalyticsEvent first goes from the application held by AppState to its context and then to
 * the FirebaseAnalytics instance, and returns without logging if any of these is null. String
 * fields pass through toStringOrNull, so a value that is not a String is stored as null rather
 * than converted. One numeric field is added only when its value is a Double, and one text field
 * only when it is non-empty.
 */
package push;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.context.AppState;
import app.crypto.AppUtils;

import java.util.Map;

public final class AnalyticsLogger {

    /**
     * data must not be null, because it is read with get and never checked first.
     */
    public static void logAnalyticsEvent(Map data) {
        if (AppState.getApplication () == null) {
            return;
        }
        final Context applicationContext = AppState.getApplication ().getApplicationContext ();
        if (applicationContext == null) {
            return;
        }
        final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance (applicationContext);
        if (firebaseAnalytics == null) {
            return;
        }
        final Bundle bundle = new Bundle ();

        // The key is always put, even when the value is missing or is not a String: for example,
        // an Integer 5 in the map becomes a null entry under this key.
        bundle.putString (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                toStringOrNull(data.get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))));
        bundle.putString (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                toStringOrNull(data.get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))));
        bundle.putString (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                toStringOrNull(data.get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))));
        bundle.putString (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                toStringOrNull(data.get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))));
        final String doubleKey = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        final Object doubleValue = data.get (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        // putDouble takes a primitive, so a missing or non-Double value is skipped
        if (doubleValue instanceof Double) {
            bundle.putDouble (doubleKey, (Double) doubleValue);
        }
        bundle.putString (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                toStringOrNull(data.get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))));
        // Unlike the fields above, this one is put only when it is neither null nor empty, so
        // otherwise the key is absent from the bundle.
        final String info = toStringOrNull(data.get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        if(!TextUtils.isEmpty(info)) {
            bundle.putString (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), info);
        }

        firebaseAnalytics.logEvent (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), bundle);

    }

    /**
     * Returns obj only when it is a String. null and every other type, such as a Long, give null,
     * and toString is never called.
     */
    public static String toStringOrNull(Object obj) {
        return obj == null ? null : obj instanceof String ? (String) obj : null;
    }
}
