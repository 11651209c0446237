/*
 * Static helpers whose first argument is always the TextView or EditText they act on. They set
 * compound drawables, a font resource together with a plain fill or a fill-and-stroke paint style,
 * text size in dp or sp, and colors and text from resources. They also attach text-change
 * callbacks and reset the cursor drawable. Resource lookups go through the view's own context.
 */
package app.ui.view;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.FontRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.albevo.music.guidelines.R$font;

import java.lang.reflect.Field;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TextViewExtKt {
    // Bits set in mask replace the matching argument with its default.
    public static void setCompoundDrawablesExt(TextView textView, Drawable drawable, Drawable drawable2, Drawable drawable3, int padding, int mask) {
        // For example, mask 5 sets bits 1 and 4, which drops the left and right drawables and
        // keeps the top one and the padding.
        Drawable left = (mask & 1) != 0 ? null : drawable;
        Drawable top = (mask & 2) != 0 ? null : drawable2;
        Drawable right = (mask & 4) != 0 ? null : drawable3;
        // Bit 16 resets the padding to 0 pixels.
        int drawablePadding = (mask & 16) != 0 ? 0 : padding;
        Intrinsics.checkNotNullParameter(textView, "<this>");
        // Each drawable is sized to its own intrinsic bounds. The bottom slot is always cleared.
        textView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, null);
        textView.setCompoundDrawablePadding(drawablePadding);
    }

    /**
     * Regular face drawn with FILL_AND_STROKE and a 1.2 px stroke, which thickens the glyphs
     * beyond a plain fill.
     */
    public static final void applyRegularStrokeFont(TextView textView) {
        setFontRes(textView, R$font.product_sans_regular2);
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(1.2f);
    }

    /**
     * Resets the paint to a plain fill with fake bold off, but keeps the current typeface, unlike
     * applyRegularFillFont.
     */
    public static final void applyRegularFont(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        textView.getPaint().setFakeBoldText(false);
        textView.getPaint().setStyle(Paint.Style.FILL);
        textView.getPaint().setStrokeWidth(1.0f);
    }

    /**
     * The stroke width goes back to 1.0 so that a stroke setting from an earlier call does not
     * carry over.
     */
    public static final void applyBoldFont(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        setFontRes(textView, R$font.product_sans_bold3);
        textView.getPaint().setStyle(Paint.Style.FILL);
        textView.getPaint().setStrokeWidth(1.0f);
    }

    /**
     * Bold face plus a 1.2 px FILL_AND_STROKE, the heaviest of these styles.
     */
    public static final void applyBoldStrokeFont(TextView textView) {
        setFontRes(textView, R$font.product_sans_bold3);
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(1.2f);
    }

    public static final void applyRegularFillFont(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        setFontRes(textView, R$font.product_sans_regular2);
        textView.getPaint().setStyle(Paint.Style.FILL);
        textView.getPaint().setStrokeWidth(1.0f);
    }

    /**
     * The function gets the new watcher so it can set afterTextChangedListener before attachment.
     * Each call adds another watcher, so repeated calls stack callbacks rather than replace them.
     */
    public static final void addTextChangedListenerExt(EditText editText, Function1 function1) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        EditTextWatcher editTextWatcher = new EditTextWatcher();
        function1.invoke(editTextWatcher);
        editText.addTextChangedListener(editTextWatcher);
    }

    // Below API 29 a cursor drawable resource of 0 makes the cursor follow the text color.
    @SuppressLint({"DiscouragedPrivateApi"})
    public static final void setCursorDrawableColorCompat(EditText editText) {
        // API 29 and up clear the cursor drawable; older versions write the private field by reflection.
        if (Build.VERSION.SDK_INT >= 29) {
            editText.setTextCursorDrawable(null);
            return;
        }
        try {
            // The lookup is on TextView itself, so the private field is found for any EditText
            // subclass. Any lookup or access failure is caught and only logged, leaving the cursor
            // as it was.
            Field declaredField = TextView.class.getDeclaredField("mCursorDrawableRes");
            Intrinsics.checkNotNullExpressionValue(declaredField, "TextView::class.java.get…eld(\"mCursorDrawableRes\")");
            declaredField.setAccessible(true);
            declaredField.setInt(editText, 0);
        } catch (Throwable error) {
            Log.e("publish", "======" + error);
        }
    }

    public static final void setTextSizeDip(TextView textView, float size) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        // COMPLEX_UNIT_DIP: size is in dp and ignores the user font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
    }

    public static final void setFontRes(TextView textView, @FontRes int fontRes) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        // ResourcesCompat.getFont loads the font synchronously and throws
        // Resources.NotFoundException for an unknown id.
        textView.setTypeface(ResourcesCompat.getFont(textView.getContext(), fontRes));
    }

    public static final void setHintColorRes(TextView textView, @ColorRes int colorRes) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        // ContextCompat.getColor resolves the color against the view context's theme.
        textView.setHintTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
    }

    public static final void setTextSizeSp(TextView textView, float size) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        // COMPLEX_UNIT_SP: size follows the user font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public static final void setTextColorRes(TextView textView, @ColorRes int colorRes) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
    }

    public static final void setTextRes(TextView textView, @StringRes int stringRes) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        textView.setText(textView.getContext().getString(stringRes));
    }
}
