/*
 * Check box whose context is wrapped in a Material theme overlay and which reads buttonTint and
 * useMaterialThemeColors from the MaterialCheckBox attributes in its constructor. An explicit
 * buttonTint is applied at once. Otherwise, when the flag is set, onAttachedToWindow builds a
 * four-state tint from theme colors the first time, caches it in tintList and applies it. That
 * step runs only while no button tint is present, so a tint from XML or an earlier call always
 * takes precedence.
 */
package ui.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/**
 * Check box that can tint its button with colors taken from the theme.
 */
public final class ThemedCheckBox extends AppCompatCheckBox {

    /**
     * Fallback style passed both to the overlay wrap and to the attribute lookup, so attributes
     * not given in XML or the theme come from it.
     */
    public static final int defaultStyle = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;
    /**
     * Four state sets: enabled+checked, enabled+unchecked, disabled+checked, disabled+unchecked; a
     * negated attribute means that state must be absent. ColorStateList pairs these by index with
     * the colors built in onAttachedToWindow, so both arrays must keep this order.
     */
    public static final int[][] stateColors = new int[][]{{android.R.attr.state_enabled, android.R.attr.state_checked}, {android.R.attr.state_enabled, -android.R.attr.state_checked}, {-android.R.attr.state_enabled, android.R.attr.state_checked}, {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    /**
     * Defaults to false unless the XML attribute sets it. It is read only on attach, so a change
     * made after attaching takes effect only on a later attach.
     */
    public boolean useThemeColors;

    @Nullable
    public ColorStateList tintList;

    public ThemedCheckBox(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        // The overlay is applied inside the super call because that call must be the first
        // statement; the view then keeps the wrapped context.
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defaultStyle), attrs, defStyleAttr);
        // Ensure we are using the correctly themed context rather than the context that was
        // passed in.
        Context themedContext = this.getContext();
        TypedArray a = ThemeEnforcement.obtainStyledAttributes(themedContext, attrs, R.styleable.MaterialCheckBox, defStyleAttr, defaultStyle);
        if (a.hasValue(R.styleable.MaterialCheckBox_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(themedContext, a, R.styleable.MaterialCheckBox_buttonTint));
        }
        useThemeColors = a.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);
        // Recycled after both reads; the TypedArray must not be touched after this.
        a.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (useThemeColors) {
            if (CompoundButtonCompat.getButtonTintList(this) == null) {
                useThemeColors = true;
                if (tintList == null) {
                    int[][] states = stateColors;
                    // Enabled+checked uses colorControlActivated at full alpha over colorSurface.
                    // Enabled+unchecked uses colorOnSurface at 0.54 alpha, and both disabled
                    // states use it at 0.38, each layered over colorSurface by
                    // MaterialColors.layer.
                    int defaultColor = MaterialColors.getColor(this, R.attr.colorControlActivated);
                    int background = MaterialColors.getColor(this, R.attr.colorSurface);
                    int baseColor = MaterialColors.getColor(this, R.attr.colorOnSurface);
                    int[] colors =
                            new int[]{
                                    MaterialColors.layer(background, defaultColor, 1f),
                                    MaterialColors.layer(background, baseColor, 0.54f),
                                    MaterialColors.layer(background, baseColor, 0.38f),
                                    MaterialColors.layer(background, baseColor, 0.38f)
                            };
                    tintList = new ColorStateList(states, colors);
                }
                CompoundButtonCompat.setButtonTintList(this, tintList);
            }
        }
    }
}
