/*
 * Holds one attribution record and converts it to and from JSON text. fromJson fills the seven
 * string fields from a JSON object, and toString writes the same seven fields back under keys
 * produced by AppUtils.xorDecrypt. getType and getPreferredSource derive a classification and a
 * single source label from network, trackerName, campaign and clickLabel. update merges a newer
 * record into this one field by field, so a stored record can be reread, refreshed and written
 * back.
 */
package app.attribution;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.crypto.AppUtils;

public interface AttributionData {
    public final static class Attribution {
        public String trackerName;
        public String network;
        public String campaign;
        public String adid;
        public String source;
        public String clickLabel;
        public String rawJson;

        /**
         * Returns null for null or empty input and for text that is not a JSON object; a key
         * missing from the object yields optString's empty string rather than null.
         */
        public static Attribution fromJson(String jsonString) {
            if (TextUtils.isEmpty(jsonString)) return null;

            try {
                Attribution instance = new Attribution();

                JSONObject data = new JSONObject(jsonString);
                instance.adid = data.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                instance.network = data.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                instance.trackerName = data.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                instance.campaign = data.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                instance.source = data.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                instance.clickLabel = data.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                instance.rawJson = data.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));

                return instance;
            } catch (JSONException e) {
                return null;
            }
        }

        /**
         * getType returns exactly one of these three codes.
         */
        static final int TYPE_OTHER = 0;
        static final int TYPE_ATTRIBUTED = 1;
        static final int TYPE_INORGANIC = 5;

        /**
         * network, trackerName and campaign are tested in that order, and the first that is
         * non-empty and differs, ignoring case, from its comparison string gives TYPE_ATTRIBUTED.
         * Unlike those three tests, the clickLabel test needs a case-insensitive match to give
         * TYPE_INORGANIC; any other record gives TYPE_OTHER.
         */
        public final int getType() {
            if (!TextUtils.isEmpty(network) && !network.equalsIgnoreCase(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                return TYPE_ATTRIBUTED;
            } else if (!TextUtils.isEmpty(trackerName) && !trackerName.equalsIgnoreCase(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                return TYPE_ATTRIBUTED;
            } else if (!TextUtils.isEmpty(campaign) && !campaign.equalsIgnoreCase(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                return TYPE_ATTRIBUTED;
            } else if (!TextUtils.isEmpty(clickLabel) && clickLabel.equalsIgnoreCase(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                return TYPE_INORGANIC;
            }

            return TYPE_OTHER;
        }

        @Override
        final public String toString() {
            try {
                JSONObject obj = new JSONObject();
                obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), adid);
                obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), network);
                obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), trackerName);
                obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), campaign);
                obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), source);
                obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.clickLabel);
                obj.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), rawJson);

                return obj.toString();
            } catch (JSONException e) {
                return null;
            }
        }

        /**
         * Takes the first non-empty of network, trackerName and campaign. Because a non-empty
         * value in any of these returns early, the getType branch can only reach TYPE_INORGANIC
         * through clickLabel. Example: network "" and trackerName "x" returns "x"; all three empty
         * with a matching clickLabel returns the fixed string; otherwise it returns "".
         */
        public final String getPreferredSource() {
            if (!TextUtils.isEmpty(network)) {
                return network;
            } else if (!TextUtils.isEmpty(trackerName)) {
                return trackerName;
            } else if (!TextUtils.isEmpty(campaign)) {
                return campaign;
            } else if (getType() == TYPE_INORGANIC) {
                return AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            }

            return "";
        }

        /**
         * Null or empty fields in other never erase a value here, so a partial record only adds or
         * replaces what it carries; other itself must not be null.
         */
        public final void update(Attribution other) {
            boolean updated = false;

            if (!TextUtils.isEmpty(other.adid) && !other.adid.equals(adid)) {
                adid = other.adid;
                updated = true;
            }

            if (!TextUtils.isEmpty(other.network) && !other.network.equals(network)) {
                network = other.network;
                updated = true;
            }

            if (!TextUtils.isEmpty(other.trackerName) && !other.trackerName.equals(trackerName)) {
                trackerName = other.trackerName;
                updated = true;
            }

            if (!TextUtils.isEmpty(other.campaign) && !other.campaign.equals(campaign)) {
                campaign = other.campaign;
                updated = true;
            }

            if (!TextUtils.isEmpty(other.source) && !other.source.equals(source)) {
                source = other.source;
                updated = true;
            }

            if (!TextUtils.isEmpty(other.clickLabel) && !other.clickLabel.equals(clickLabel)) {
                clickLabel = other.clickLabel;
                updated = true;
            }

            // rawJson is replaced only when at least one of the six other fields changed, so a new
            // snapshot carrying the same values keeps the old raw text.
            if (updated) {
                if (!TextUtils.isEmpty(other.rawJson) && !other.rawJson.equals(rawJson)) {
                    rawJson = other.rawJson;
                }
            }
        }
    }
}
