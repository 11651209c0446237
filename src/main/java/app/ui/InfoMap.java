/*
 * HashMap filled from an EventTracker: its sessionId under one key from xorDecrypt, plus two fixed
 * key/value pairs. The tracker is kept in source.
 */
package app.ui;

import app.crypto.AppUtils;

import java.util.HashMap;

public final class InfoMap extends HashMap<String, Object> {

    public final EventTracker source;

    public InfoMap(EventTracker eventTracker) {

        this.source = eventTracker;
        this.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), eventTracker.sessionId);
        this.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        this.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }
}
