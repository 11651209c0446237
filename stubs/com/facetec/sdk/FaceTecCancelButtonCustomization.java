// Stand-in for the FaceTec face-scan SDK's look settings (com.facetec.sdk), which no registry serves. It only holds the
// values the app sets; there is no face scan behind it.
package com.facetec.sdk;

import android.graphics.Rect;

/** Where the cancel button sits and which image it shows. */
public class FaceTecCancelButtonCustomization {
    public enum ButtonLocation { TOP_LEFT, TOP_RIGHT, CUSTOM, DISABLED }

    public int customImage;
    private ButtonLocation location = ButtonLocation.TOP_LEFT;
    private Rect customLocation;

    public void setLocation(ButtonLocation value) {
        this.location = value;
    }

    public ButtonLocation getLocation() {
        return location;
    }

    public void setCustomLocation(Rect rect) {
        this.customLocation = rect == null ? null : new Rect(rect);
    }

    public Rect getCustomLocation() {
        return customLocation;
    }
}
