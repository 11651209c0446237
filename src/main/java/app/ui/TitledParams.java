/*
 * Parameter map holding title and detail under two AppUtils.xorDecrypt keys; the ViewRefs owner
 * and both strings also stay as fields.
 */
package app.ui;

import java.util.HashMap;

public final class TitledParams extends HashMap<String, Object> {
    public final ViewRefs owner;
    public final String title;
    public final String detail;

    public TitledParams(ViewRefs owner, String str, String str2) {
        this.owner = owner;
        title = str;
        detail = str2;
        put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), str);
        put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), str2);
    }
}
