/*
 * Builds a string-keyed map that describes an activity and a status, which AppState turns into
 * JSON for a report. When an activity is given, its local class name is stored as well.
 */
package app.context;

import android.app.Activity;

import java.util.HashMap;

import app.crypto.AppUtils;

public final class ActivityInfoMap extends HashMap<String, Object> {
    public final Activity activity;
    public final String state;

    public ActivityInfoMap(Activity activity, String state) {
        this.activity = activity;
        this.state = state;
        String key;
        if (activity == null) {
            key = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            // For a null activity the passed state is replaced by a fixed string, but the state
            // field still keeps the original argument, because the field was assigned first.
            state = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        } else {
            put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), activity.getLocalClassName());
            key = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        }
        put(key, state);
    }
}
