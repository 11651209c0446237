package app.deeplink;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Firebase calls of the deep-link plugin: the app instance id (Firebase installation id) and the
 * registration for push messages. Both need Firebase to be set up; without it they only log.
 */
public final class MessagingUtils {

    private MessagingUtils() {
    }

    public static void fetchAppInstanceId(OnSuccessListener<String> listener) {
        try {
            FirebaseInstallations.getInstance().getId().addOnSuccessListener(listener);
        } catch (IllegalStateException e) {
            Log.w(AnalyticsManager.TAG, "app instance id unavailable: " + e.getMessage());
        }
    }

    public static void registerMessaging() {
        try {
            FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        } catch (IllegalStateException e) {
            Log.w(AnalyticsManager.TAG, "push registration unavailable: " + e.getMessage());
        }
    }
}
