/*
 * Parameter map whose single entry is the given string under one AppUtils.xorDecrypt key; parent
 * and label stay as fields.
 */
package app.ui;

import java.util.HashMap;

public final class ParamMap4 extends HashMap<String, Object> {
    public final EventReporter2 parent;
    public final String label;

    public ParamMap4(EventReporter2 report, String str) {
        this.parent = report;
        this.label = str;
        put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), str);
    }
}
