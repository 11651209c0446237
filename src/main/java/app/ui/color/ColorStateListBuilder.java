/*
 * Colours are resolved against the app context when build runs, not when they are set. Specs are
 * added in a fixed order: selected, pressed, then the empty default. A ColorStateList returns the
 * colour of the first spec that the view's state matches. So when both colours are set, a view
 * that is selected and pressed at once takes the selected colour.
 */
package app.ui.color;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.flow.AppContext;

/**
 * Builds a text/tint ColorStateList from colour resources: the colour given to the constructor is
 * the default, the selected and pressed colours (when set) win in those states.
 */
public final class ColorStateListBuilder {

    @ColorRes
    private final int defaultColor;
    @ColorRes
    private int selectedColor;
    @ColorRes
    private int pressedColor;

    public ColorStateListBuilder(@ColorRes int defaultColor) {
        this.defaultColor = defaultColor;
    }

    public void setSelectedColor(@ColorRes int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setPressedColor(@ColorRes int pressedColor) {
        this.pressedColor = pressedColor;
    }

    public ColorStateList build() {
        Context context = AppContext.getAppContext();
        List<int[]> states = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        // A field that is never set stays 0, so 0 means no colour and adds no spec for that state.
        if (selectedColor != 0) {
            states.add(ColorStateUtils.STATE_SELECTED);
            colors.add(ContextCompat.getColor(context, selectedColor));
        }
        if (pressedColor != 0) {
            states.add(ColorStateUtils.STATE_PRESSED);
            colors.add(ContextCompat.getColor(context, pressedColor));
        }
        // The empty spec matches every state, so it must come last; any spec added after it would
        // never be reached.
        states.add(new int[0]);
        colors.add(ContextCompat.getColor(context, defaultColor));
        int[] colorArray = new int[colors.size()];
        for (int i = 0; i < colorArray.length; i++) {
            colorArray[i] = colors.get(i);
        }
        return new ColorStateList(states.toArray(new int[0][]), colorArray);
    }
}
