/*
 * handleResult wraps a code and message in a ResultPayload, turns it into JSON with toJsonObject,
 * logs it and passes the JSON string to the callback's a method.
 */
package app.ads8;

import app.crypto.AppUtils;
import app.log.AppLogger;
import com.applovin.exoplayer2.a_2.x_2;
import org.json.JSONObject;

public final class ResponseResult extends BaseResult {
    public static ResponseResult instance;

    public static void handleResult(ResponseResult result, x_2 callback, int code, String msg) {
        // Calling getClass throws NullPointerException when result is null, even if callback is
        // null.
        result.getClass();

        if (callback != null) {
            ResultPayload payload = new ResultPayload(code, msg);
            JSONObject jsonObject = toJsonObject(payload);
            // Nothing is logged or delivered when the payload cannot be converted.
            if (jsonObject != null) {
                AppLogger.debugWithPrefix("", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + jsonObject.toString(), false);
                String jsonString = jsonObject.toString();
                callback.a(jsonString);
            }
        }
    }
}
