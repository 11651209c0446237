/*
 * Builds a JSON string that pairs a payload with a nested object holding platform, extra, ad id
 * and region. The ad id comes from the first AdItem with a non-empty id in the stored
 * ConfigResponse and is cached on the instance once found.
 */
package app.ads8;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.ConfigStore;
import app.crypto.AppUtils;
import app.util.EmptyUtils;
import model.AdItem;
import app.remote.ConfigData;
import app.remote.ConfigResponse;

public class PayloadBuilder {

    static {
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    }

    public String cachedAdId;

    /**
     * Returns the cached id when it is set. Otherwise it scans adItems in order; with ids null,
     * empty and "x", the third is cached and returned. Null comes back when there is no config or
     * the item list is empty; when no item has an id, the empty cached value comes back.
     */
    public final String resolveAdId() {
        String adId = this.cachedAdId;
        if (EmptyUtils.isEmptyCharSequence(adId)) {
            ConfigResponse config = (ConfigResponse) ConfigStore.Holder.instance.getValue(ConfigResponse.class, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            if (config == null || EmptyUtils.isEmptyCollection(config.adItems)) {
                return null;
            }
            for (AdItem item : config.adItems) {
                if (item != null && !EmptyUtils.isEmptyCharSequence(item.adId)) {
                    adId = item.adId;
                    this.cachedAdId = adId;
                    return adId;
                }
            }
        }
        return adId;
    }

    /**
     * Empty hook for subclasses to override; nothing in this class calls it.
     */
    public void onRequest(ConfigData config) {
    }

    public final String buildPayload(String payload, String extra, ConfigData configData) {
        // A null or empty payload yields null, and so does any JSONException; configData must be
        // non-null once the payload is present.
        if (TextUtils.isEmpty(payload)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), payload);
            json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), buildJson(configData.platform, extra, configData.region));
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public final JSONObject buildJson(String platform, String extra, String region) {
        JSONObject json = new JSONObject();
        // A failing put is printed, and the partly filled object is still returned.
        try {
            json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), platform);
            json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), extra);
            // On the first call this may run the config lookup in resolveAdId and cache its
            // result.
            json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), resolveAdId());
            json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), region);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
