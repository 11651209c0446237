/*
 * HashMap filled with the token, a fixed value and false under three keys from xorDecrypt; the
 * AdOwner2 and the token are also kept as fields.
 */
package app.ui;

import app.crypto.AppUtils;

import java.util.HashMap;

public final class ParamsMap3 extends HashMap<String, Object> {
    public final AdOwner2 owner;

    public final String token;

    public ParamsMap3(AdOwner2 adOwner, String token) {

        this.owner = adOwner;
        this.token = token;
        this.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), token);
        this.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        this.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
    }
}
