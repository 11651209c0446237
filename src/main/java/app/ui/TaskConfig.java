/*
 * Holds one task configuration, filled from a JSON object by parseJson. Each field is read only
 * when its key is present, so absent keys keep the current value. On a fresh object that means
 * null for label and ruleIds and 0 for type, sortOrder and expireTime.
 */
package app.ui;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.crypto.AppUtils;

public final class TaskConfig {
    public String label;

    public int type;

    public ArrayList ruleIds;

    public int sortOrder = 0;//注意默认0

    public long expireTime = 0;

    public final void parseJson(JSONObject json) {
        if (json.has(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            label = json.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }
        if (json.has(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            // optInt yields 0 when the value is neither a number nor a numeric string.
            type = json.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }
        if (json.has(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            JSONArray jsonArray = json.optJSONArray(AppUtils.xorDecrypt(new byte[]{},
                new byte[]{}));
            // A fresh list replaces ruleIds each time. If the value is not an array, jsonArray is
            // null and the list stays empty; non-numeric elements become 0.
            ArrayList<Integer> list = new ArrayList<>();
            for (int index = 0; jsonArray != null && index < jsonArray.length(); index++) {
                list.add(jsonArray.optInt(index));
            }
            ruleIds = list;
        }
        if (json.has(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            sortOrder = json.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }
        if (json.has(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            expireTime = json.optLong(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }
    }
}
