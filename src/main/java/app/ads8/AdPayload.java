/*
 * Holds an ad request's session id, name, count and item list, and turns them into JSON text.
 * toJson builds a root object with the session id and a nested data object. That object holds the
 * name, the count, a put with a null value and the array from toJsonArray. In org.json a null
 * value leaves that key absent. toJsonArray writes one object per item, with key, value, width,
 * height and format under decoded field names.
 */
package app.ads8;

import app.crypto.AppUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdPayload {

    public String sessionId;

    public String name;

    public Integer count;

    public List<Item> items;

    public static final class Item {

        public String key;

        public String value;

        public Integer width;

        public Integer height;

        public String format;
    }

    public JSONArray toJsonArray() {
        JSONArray array = new JSONArray();

        // Null or empty items give an empty array, so toJson still emits the data object with an
        // empty list rather than failing.
        if (items == null || items.isEmpty()) {
            return array;
        }

        for (Item item : items) {
            // Null items are skipped. An item whose object fails to build is also dropped through
            // the null check below, rather than aborting the whole array.
            if (item == null) {
                continue;
            }

            JSONObject o = null;

            try {
                o = new JSONObject();
                o.put(AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ), item.key);
                o.put(AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ), item.value);
                o.put(AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ), item.width);
                o.put(AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ), item.height);
                o.put(AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                ), item.format);
            } catch (JSONException e) {
                o = null;
            }

            if (o == null) {
                continue;
            }

            array.put(o);
        }

        return array;
    }

    public String toJson() {
        try {
            JSONObject root = new JSONObject();
            root.put(AppUtils.xorDecrypt(
                    new byte[]{},
                    new byte[]{}
            ), sessionId);

            JSONObject data = new JSONObject();
            data.put(AppUtils.xorDecrypt(
                    new byte[]{},
                    new byte[]{}
            ), name);
            data.put(AppUtils.xorDecrypt(
                    new byte[]{},
                    new byte[]{}
            ), count);
            data.put(AppUtils.xorDecrypt(
                    new byte[]{},
                    new byte[]{}
            ), null);
            data.put(AppUtils.xorDecrypt(
                    new byte[]{},
                    new byte[]{}
            ), toJsonArray());

            root.put(AppUtils.xorDecrypt(
                    new byte[]{},
                    new byte[]{}
            ), data);

            return root.toString();
        } catch (JSONException e) {
            return null;
        }
    }

}
