/*
 * Shows a clear icon in the right compound-drawable slot while the field has focus and holds text,
 * and empties the field when a touch is released over that icon. The focus and text-change
 * callbacks both call updateClearIcon, which swaps only the right slot. onTouchEvent then reads
 * that slot back to decide whether a tap hit the icon.
 */
package com.albevo.music.foundation.widget.clearedit;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.albevo.music.foundation.widget.R;

/**
 * @Desc: 带有清除按钮的 EditText
 */
public final class ClearEditText extends AppCompatEditText {

    public Drawable clearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        clearDrawable = ContextCompat.getDrawable(getContext(),
                R.drawable.music_foundation_widget_clear_edit);
    }

    public final void updateClearIcon(final boolean keepClear) {
        // Indices 0 to 3 are left, top, right and bottom; only index 2 changes, to clearDrawable
        // or null.
        setCompoundDrawablesWithIntrinsicBounds(
                getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                keepClear ? clearDrawable : null,
                getCompoundDrawables()[3]
        );
    }

    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Gaining focus over existing text shows the icon, and losing focus always hides it.
        updateClearIcon(focused && length() > 0);
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The focus check keeps text set while the field is unfocused from showing the icon.
        updateClearIcon(hasFocus() && !TextUtils.isEmpty(text));
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable drawableRight = getCompoundDrawables()[2];
            if (drawableRight != null) {
                // The hit band is the icon's bounds width, ending at the right padding edge, and Y
                // is not checked. For example, with width 300, paddingRight 20 and a 40-wide icon,
                // x from 240 to 280 clears.
                if (event.getX() <= (getWidth() - getPaddingRight())) {
                    if (event.getX() >= (getWidth() - getPaddingRight() - drawableRight.getBounds().width())) {
                        // This fires onTextChanged with empty text, which hides the icon.
                        setText("");
                    }
                }
            }
        }
        // The event still reaches super, so normal cursor and focus handling run even after a
        // clear.
        return super.onTouchEvent(event);
    }
}
