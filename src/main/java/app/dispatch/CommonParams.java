/*
 * Builds a two-entry parameter map: one entry joins the offer's TaskKey, a separator and the given
 * string, and the other holds StateNames.stateName(3).
 */
package app.dispatch;

import java.util.HashMap;

import app.crypto.AppUtils;
import app.model.Offer;
import app.model2.StateNames;
import app.model2.TaskKey;

public final class CommonParams extends HashMap<String, Object> {
    public CommonParams(Offer offer, String str) {
        String xorDecrypt = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        put(xorDecrypt, TaskKey.fromTask(offer) + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + str);
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), StateNames.stateName(3));
    }
}
