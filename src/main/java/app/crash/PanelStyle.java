/*
 * Holds the survey panel's look, set once in the constructor, since every field is final and none
 * is changed afterwards.
 */
package app.crash;

import java.util.List;

/**
 * The survey panel's look from the configuration: colours (as colour strings), the header image
 * and the images a footer logo may name.
 */
public final class PanelStyle {
    /**
     * Colours stay the text the configuration gave; nothing here parses or checks them, so a bad
     * value shows up only where it is used.
     */
    public final String headerBackgroundColor;
    public final String footerBackgroundColor;
    public final String footerTextColor;
    public final String dividerColor;
    public final String buttonTextColor;
    public final String progressColor;
    public final String progressBackgroundColor;
    public final Asset headerImage;
    public final List<Asset> footerImages;

    public PanelStyle(String headerBackgroundColor, String footerBackgroundColor, String footerTextColor,
                      String dividerColor, String buttonTextColor, String progressColor,
                      String progressBackgroundColor, Asset headerImage, List<Asset> footerImages) {
        this.headerBackgroundColor = headerBackgroundColor;
        this.footerBackgroundColor = footerBackgroundColor;
        this.footerTextColor = footerTextColor;
        this.dividerColor = dividerColor;
        this.buttonTextColor = buttonTextColor;
        this.progressColor = progressColor;
        this.progressBackgroundColor = progressBackgroundColor;
        this.headerImage = headerImage;
        // The caller's list itself is kept, not a copy, so later changes to that list show through
        // this style.
        this.footerImages = footerImages;
    }
}
