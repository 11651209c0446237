/*
 * Parameter map built from the given name: the name goes under one key, a second key gets another
 * AppUtils.xorDecrypt string, and a third is set to Boolean.FALSE.
 */
package app.ui;

import java.util.HashMap;

public final class EventMap extends HashMap<String, Object> {
    public final EventReporter2 parent;
    public final String name;

    public EventMap(EventReporter2 pr, String str) {
        parent = pr;
        name = str;
        put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), str);
        put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), Boolean.FALSE);
    }
}
