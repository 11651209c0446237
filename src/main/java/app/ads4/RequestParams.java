package app.ads4;

import app.crypto.AppUtils;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Report parameter map built from two strings or from a JSON object and a string.
 */
public final class RequestParams extends HashMap<String, Object> {

    /**
     * Creates report parameters from two string values.
     *
     * @param type first value
     * @param url second value
     */
    public RequestParams(String type, String url) {
        super();
        put(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), AppUtils.xorDecrypt(new byte[] {}, new byte[] {}));
        put(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), type);
        put(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), url);
    }

    /**
     * Creates report parameters from a JSON object and a string value.
     *
     * @param object JSON data to report
     * @param type string value to report
     */
    public RequestParams(JSONObject object, String type) {
        super();
        put(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), 1);
        put(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), object);
        put(AppUtils.xorDecrypt(new byte[] {}, new byte[] {}), type);
    }
}
