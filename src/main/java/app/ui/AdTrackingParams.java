/*
 * Builds a HashMap of tracking parameters for a placement, all filled in the constructor. It
 * stores the placement id under one decoded key and the item serialized as a JSON string under a
 * second. Under a third key it stores false.
 */
package app.ui;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.ad.HomeData;
import app.crypto.AppUtils;

public final class AdTrackingParams extends HashMap<String, Object> {
    /**
     * Held only as a reference; the constructor puts nothing from it into the map.
     */
    public final EventReporter2 owner;
    public final String placementId;
    public final HomeData.KingKongItem info;

    public AdTrackingParams(EventReporter2 owner, String placementId, HomeData.KingKongItem info) {
        this.owner = owner;
        this.placementId = placementId;
        this.info = info;

        this.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), placementId);

        String itemKey = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        String itemJson;
        // A null item is stored as an empty string rather than omitted, so the key is always
        // present.
        if (info == null) {
            itemJson = "";
        } else {
            JSONObject json = new JSONObject();

            // If any put throws, the stack trace is printed and the fields added before it are
            // still serialized below.
            try {
                json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), info.id);
                json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), info.type);
                json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), info.tag);
                json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), info.icon);
                json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), info.link);
                json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), info.extra);
                json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), info.subtitle);
                json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), info.name);
                json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), info.badge);
                json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), info.position);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            itemJson = json.toString();
        }
        this.put(itemKey, itemJson);

        this.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);

    }
}
