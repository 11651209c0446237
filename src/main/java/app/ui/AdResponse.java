/*
 * Turns a JSON string into an AdResponse that holds a skip flag, a landing URL and an ad type,
 * reading each key name from AppUtils.xorDecrypt. Null, empty or malformed input gives back a
 * response with default fields: false and two nulls.
 */
package app.ui;

import app.crypto.AppUtils;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdResponse {

    public boolean skippable;
    public String landingUrl;
    public String adType;

    /**
     * Always returns a non-null AdResponse and never throws a JSONException to the caller.
     */
    public static AdResponse parse(String json) {
        AdResponse response = new AdResponse();
        // Null or empty input skips parsing entirely, so skippable stays false and landingUrl and
        // adType stay null.
        if (json != null && !json.isEmpty()) {
            try {
                JSONObject obj = new JSONObject(json);
                // Some keys are read without keeping their values
                if (obj.has(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                    obj.optBoolean(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                }
                if (obj.has(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                    obj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                }

                if (obj.has(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                    obj.optBoolean(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                }
                if (obj.has(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                    obj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                }
                // A field is assigned only when has() finds its key, so an absent key leaves that
                // field at its default instead of the opt* fallback value.
                if (obj.has(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                    response.skippable = obj.optBoolean(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                }
                // optString gives the JSON value as a string, so a numeric value comes back in its
                // text form.
                if (obj.has(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                    response.landingUrl = obj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                }
                if (obj.has(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                    response.adType = obj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                }
                if (obj.has(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                    obj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                }
                if (obj.has(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                    obj.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                }
            } catch (JSONException e) {
                // Only the JSONObject constructor here throws JSONException, before any field is
                // set, so invalid JSON gives the all-default response after the trace is printed.
                e.printStackTrace();
            }
        }
        return response;
    }
}
