/*
 * Copies a PreferenceHolder's nickname and token values into a two-entry String map under
 * decrypted keys, and keeps the holder as a field.
 */
package app.ui;

import static app.crypto.AppUtils.xorDecrypt;

import java.util.HashMap;

public final class TaskEventParams extends HashMap<String, String> {
    public final PreferenceHolder holder;

    public TaskEventParams(PreferenceHolder holder) {
        this.holder = holder;
        // The values are read once here, so later changes to the holder's fields do not reach the
        // map.
        put(xorDecrypt(new byte[]{
                
        }, new byte[]{
                
        }), holder.nickname.value);
        put(xorDecrypt(new byte[]{
                
        }, new byte[]{
                
        }), holder.token.value);
    }
}
