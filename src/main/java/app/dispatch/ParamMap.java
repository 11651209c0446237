/*
 * A two-entry parameter map built from an offer: one value is the offer's TaskKey string plus a
 * suffix, the other is StateNames.stateName(1), both under keys decoded at construction.
 */
package app.dispatch;

import app.crypto.AppUtils;
import app.model.Offer;
import app.model2.StateNames;
import app.model2.TaskKey;

import java.util.HashMap;

public final class ParamMap extends HashMap<String, Object> {

    public ParamMap(Offer configObject) {
        super();
        this.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                TaskKey.fromTask(configObject) + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        this.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), StateNames.stateName(1));
    }
}
