package app.ads7;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.crypto.AppUtils;

/**
 * Reads a message of the SDK's push channel (app.dispatch.MessageRouter, app.ads8.MessageRouter): its
 * type code and its body, the part the handler of that code receives.
 */
public final class ResponseParser {
    private static final String CODE_KEY = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    private static final String BODY_KEY = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    /** The code and body of a message. */
    public static final class ParseResult {
        public int code;
        public String body;
    }

    /** The message's code and body, or null when it is empty or not JSON. */
    public static ParseResult parse(String message) {
        if (TextUtils.isEmpty(message)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(message);
            ParseResult result = new ParseResult();
            result.code = json.optInt(CODE_KEY);
            result.body = json.optString(BODY_KEY);
            return result;
        } catch (JSONException e) {
            return null;
        }
    }
}
