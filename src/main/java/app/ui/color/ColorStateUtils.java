/*
 * Static helpers for ripple color state lists. One reads a state's color with its alpha doubled,
 * one replaces a null list with a transparent one and warns about a transparent default on API 27
 * and below, and one tests whether a state set is both enabled and active. They share the constant
 * state arrays and keep no other state.
 */
package app.ui.color;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.core.graphics.ColorUtils;

/** Utils to deal with the color state used in ripple. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ColorStateUtils {

    /**
     * Of these arrays, only STATE_ENABLED_PRESSED is read in this class.
     */
    public static final int[] STATE_PRESSED = new int[] {android.R.attr.state_pressed};

    public static final int[] STATE_SELECTED_PRESSED =
            new int[] {android.R.attr.state_selected, android.R.attr.state_pressed};

    public static final int[] STATE_SELECTED = new int[] {android.R.attr.state_selected};

    public static final int[] STATE_ENABLED_PRESSED =
            new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed};

    @VisibleForTesting public static final String TAG = ColorStateUtils.class.getSimpleName();

    /** Returns the ripple color for the given states, with its alpha doubled (at most 255). */
    @ColorInt
    public static int getRippleColor(@Nullable ColorStateList rippleColor, int[] stateSet) {
        // A null list gives color 0, whose alpha stays 0 after doubling. For example, alpha 102
        // becomes 204, while 153 would become 306 and is capped at 255.
        int rippleColorForState = 0;
        if (rippleColor != null) {
            rippleColorForState =
                    rippleColor.getColorForState(stateSet, rippleColor.getDefaultColor());
        }
        return ColorUtils.setAlphaComponent(
                rippleColorForState, Math.min(2 * Color.alpha(rippleColorForState), 255));
    }

    /**
     * Returns a transparent single-color list for null and otherwise returns the same list
     * unchanged. On API 27 and below, a transparent default combined with a visible
     * enabled-pressed color only causes a warning to be logged.
     */
    @NonNull
    public static ColorStateList ensureNonTransparent(@Nullable ColorStateList rippleColor) {
        if (rippleColor == null) {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }
        if (Build.VERSION.SDK_INT <= 27 && Color.alpha(rippleColor.getDefaultColor()) == 0) {
            int enabledPressedColor = rippleColor.getColorForState(STATE_ENABLED_PRESSED, 0);
            if (Color.alpha(enabledPressedColor) != 0) {
                // Use a non-transparent color for the default color as it will be used to finish
                // ripple animations.
                Log.w(
                        TAG,
                        "Use a non-transparent color for the default color as it will be used to"
                                + " finish ripple animations.");
            }
        }
        return rippleColor;
    }

    /**
     * Is "enabled", and "focused" or "pressed" or "hovered", in that case return true.
     */
    public static boolean hasEnabledActiveState(@NonNull int[] stateSet) {
        // Order does not matter: {enabled, pressed} gives true, {pressed} alone gives false, and
        // an empty array gives false.
        boolean isEnabled = false;
        boolean isActive = false;
        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                isEnabled = true;
                continue;
            }
            if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                isActive = true;
                continue;
            }
        }
        return isEnabled && isActive;
    }
}
