/*
 * Replaces a name with its alias by way of the shared StateMachine: it looks up the name's tag
 * number, and a positive tag with an alias yields that alias.
 */
package app.ads8;

import android.text.TextUtils;

import org.json.JSONObject;

import app.callback2.JsonSource;
import app.store.StoreHolder;

public final class NameResolver implements JsonSource {

    @Override
    public final String readString(String str) {
        // Null or empty input returns an empty string before the StateMachine is touched.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        StateMachine machine = StoreHolder.getInstance().stateMachine;
        machine.getClass();
        if (!TextUtils.isEmpty(str)) {
            Integer num = (Integer) machine.tagsByName.get(str);
            // A missing or non-positive tag, or a tag with no alias, returns the input unchanged;
            // for example, a name tagged 0 is never aliased.
            if (num != null && num.intValue() > 0) {
                String alias = (String) machine.aliasesByName.get(num);
                if (alias != null) {
                    str = alias;
                }
            }
        }
        return str;
    }

    @Override
    public final JSONObject toJson() {
        return app.info.ReportBuilder.getDeviceInfo();
    }
}
