/*
 * Builds a two-entry string map from a PreferenceHolder. It stores the holder's nickname and token
 * values under fixed keys at construction, so later changes to the holder are not reflected.
 */
package app.ui;

import java.util.HashMap;

import app.crypto.AppUtils;

public final class StringParamMap2 extends HashMap<String, String> {
    public final PreferenceHolder source;

    public StringParamMap2(PreferenceHolder source) {
        super();
        this.source = source;

        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), (String) source.nickname.value);
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), (String) source.token.value);
    }
}
