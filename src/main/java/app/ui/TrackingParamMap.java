package app.ui;

import java.util.HashMap;


/**
 * Parameter map built from a floating menu item.
 */
public final class TrackingParamMap extends HashMap<String, Object> {

    public final FloatingMenu.MenuItem info;
    public final FloatingMenu owner;

    /**
     * Create menu item params.
     *
     * @param owner the owning menu
     * @param mi    the menu item whose values are put
     */
    public TrackingParamMap(FloatingMenu owner, FloatingMenu.MenuItem mi) {
        super();
        this.owner = owner;
        this.info = mi;
        this.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), mi.name);
        this.put(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
    }
}
