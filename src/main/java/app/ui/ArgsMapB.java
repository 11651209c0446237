/*
 * HashMap filled with a name and a campaign under two keys from xorDecrypt; the ViewRefs and both
 * strings are also kept as fields.
 */
package app.ui;

import app.crypto.AppUtils;

import java.util.HashMap;

public final class ArgsMapB extends HashMap<String, Object> {

    public final ViewRefs owner;

    public final String first;

    public final String second;

    public ArgsMapB(ViewRefs viewRefs, String name, String campaign) {

        this.owner = viewRefs;
        this.first = name;
        this.second = campaign;
        this.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), name);
        this.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), campaign);
    }
}
