package app.ui;

import android.content.Context;

import app.task.AppUtils;
import albevo.tick.kypolaris.R;

/**
 * Picks the reward dialog and its images for the configured style.
 */
public final class AdIconFactory {

    // The two known styles.
    public static final String styleKeyA = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String styleKeyB = app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    /**
     * Builds the dialog for the style: {@link CoinRewardDialog} for the first,
     * {@link CoinRewardDialog2} for the second. Unknown styles fall back to
     * {@link CoinRewardDialog}.
     */
    public static FullScreenDialog createAdView(int adType, Context context) {
        if (styleKeyA.equals(styleKeyA)) {
            return new CoinRewardDialog(context, adType);
        }
        if (styleKeyB.equals(styleKeyA)) {
            return new CoinRewardDialog2(context, adType);
        }
        return new CoinRewardDialog(context, adType);
    }

    /**
     * Icon for the style, with the first style's icon as fallback.
     */
    public static int getIconRes() {
        if (styleKeyA.equals(styleKeyA)) {
            return R.mipmap.pe_mhn1_vytg;
        }
        if (styleKeyB.equals(styleKeyA)) {
            return R.mipmap.se_lv5n_4jgx;
        }
        return R.mipmap.pe_mhn1_vytg;
    }

    /**
     * Placeholder image for the style, with the first style's image as fallback.
     */
    public static int getPlaceholderIcon() {
        if (styleKeyA.equals(styleKeyA)) {
            return R.mipmap.ze_cbrt_hlmg;
        }
        if (styleKeyB.equals(styleKeyA)) {
            return R.drawable.xm_8z5k_b3s7;
        }
        return R.mipmap.ze_cbrt_hlmg;
    }
}
