package app.deeplink;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The dynamic-link side of the deep-link plugin (DynamicLinkHandler): makes sure Firebase is set up
 * (initialized), and turns a resolved dynamic link into the attribution parameters it carries (the
 * query parameters of its deep link, plus the link itself under "link"), which it hands to its
 * callback.
 */
public final class AnalyticsManager {

    public static final String TAG = "DynamicLinkHandler";

    /** Whether Firebase has been set up in this process. */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    /** Receives the parameters of a resolved link. */
    public interface Callback {
        void onResult(Map<String, Object> params);
    }

    public Callback callback;

    public void initialize(Context context, Callback callback) {
        if (callback != null) {
            this.callback = callback;
        }
        if (context == null || initialized.get()) {
            return;
        }
        try {
            if (!FirebaseApp.getApps(context).isEmpty() || FirebaseApp.initializeApp(context) != null) {
                initialized.set(true);
            }
        } catch (Exception e) {
            Log.w(TAG, "Firebase set-up failed: " + e.getMessage());
        }
    }

    public void onLinkResolved(PendingDynamicLinkData data) {
        Uri link = data != null ? data.getLink() : null;
        if (link == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        if (!link.isOpaque()) {
            for (String name : link.getQueryParameterNames()) {
                params.put(name, link.getQueryParameter(name));
            }
        }
        params.put("link", link.toString());
        Callback target = this.callback;
        if (target != null) {
            target.onResult(params);
        }
    }

    public void onLinkFailed(Exception e) {
        Log.w(TAG, "getDynamicLink failed", e);
    }
}
