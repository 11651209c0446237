package ads;

import androidx.annotation.Nullable;
import app.crypto.AppUtils;

/**
 * Defines ad sizes for banner ads
 */
public final class AdSize2 {

    // Common banner sizes

    /** Banner size 320x50 */
    public static final AdSize2 BANNER_320X50 = new AdSize2(
            320, 50, AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
    );

    /** Leaderboard 728x90 */
    public static final AdSize2 LEADERBOARD_728X90 = new AdSize2(
            728, 90, AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
    );

    /** Medium rectangle 300x250 */
    public static final AdSize2 MEDIUM_RECTANGLE_300X250 = new AdSize2(
            300, 250, AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
    );

    // Size properties
    public int width;
    public int height;
    public String label;

    static {
        AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Constructor with just width and height
     * @param width Width
     * @param height Height
     */
    public AdSize2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Constructor with width, height and label
     * @param width Width
     * @param height Height
     * @param label Label for this size
     */
    public AdSize2(int width, int height, String label) {
        this.width = width;
        this.height = height;
        this.label = label;
    }


    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AdSize2 adSize = (AdSize2) o;

        if (width != adSize.width) return false;
        if (height != adSize.height) return false;
        return label == adSize.label || (label != null && label.equals(adSize.label));
    }

}
