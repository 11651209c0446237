package push;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Builds the MessageData of a push that opened an activity (from the intent's extras: the data
 * fields of the push under the names of MessageData's fields, the message id under firebase
 * messaging's "google.message_id") and keeps the last one (pendingResult) until it is delivered.
 */
public final class LinkStore {

    /** The last message saved; read again when the deep-link plugin gets its listener. */
    public static final AtomicReference<MessageData> pendingResult = new AtomicReference<>();

    private LinkStore() {
    }

    public static MessageData create(int code, Bundle extras) {
        MessageData data = new MessageData();
        data.code = code;
        if (extras == null) {
            return data;
        }
        data.messageId = extras.getString("google.message_id", extras.getString("messageId"));
        data.title = extras.getString("title");
        data.body = extras.getString("body");
        data.source = extras.getString("source");
        data.action = extras.getString("action");
        data.extra = extras.getString("extra");
        data.link = extras.getString("link");
        data.payload = extras.getString("payload");
        data.encodedPayload = extras.getString("encodedPayload");
        data.category = extras.getString("category");
        return data;
    }

    public static void save(MessageData data) {
        pendingResult.set(data);
    }
}
