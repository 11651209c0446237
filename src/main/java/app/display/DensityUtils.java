package app.display;

import android.content.res.Resources;

/**
 * dp to pixel conversion against the system display metrics. The earn/offer screens size their
 * views in code with these; dpToPx, dp2px and dp are the same conversion under the names the
 * callers use.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dpToPx(float dp) {
        // + 0.5 rounds to the nearest pixel for positive dp
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }
}
