/*
 * Collects an intent's action, two string extras and a flag telling whether the extras form a
 * Firebase notification into a map under fixed keys, keeping the intent and the messaging service
 * as fields.
 */
package app.deeplink;

import android.content.Intent;

import java.util.HashMap;

import app.crypto.AppUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.NotificationParams;

/**
 * Parameters read from an intent.
 */
public final class IntentParams extends HashMap<String, Object> {
    public final Intent intent;
    public final FirebaseMessagingService handler;

    public IntentParams(FirebaseMessagingService handler, Intent intent) {
        super();
        this.handler = handler;
        this.intent = intent;
        // The intent is read at once, so a null intent throws NullPointerException here.
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.intent.getAction());
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), intent.getStringExtra(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), intent.getStringExtra(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
        // The notification flag is always stored, and it is false when the intent has no extras.
        if (this.intent.getExtras() != null && NotificationParams.isNotification(intent.getExtras())) {
            put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), true);
        } else {
            put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
        }
    }
}
