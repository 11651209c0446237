/*
 * Wraps one link string in a map under a fixed key, keeping the link and the messaging service as
 * fields for code that receives the map.
 */
package app.deeplink;

import java.util.HashMap;

import app.crypto.AppUtils;
import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Parameters holding a single string value.
 */
public final class StringParams extends HashMap<String, Object> {
    public final String link;
    public final FirebaseMessagingService handler;

    public StringParams(FirebaseMessagingService handler, String link) {
        super();
        this.handler = handler;
        this.link = link;
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), link);
    }
}
