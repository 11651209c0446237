/*
 * Builds styled text with an optional leading icon. The drawable is loaded from the application
 * context and drawn through an image span over a placeholder character, then the caller's text
 * follows under a padded span. If the drawable fails to load, only the padded text is returned.
 */
package app.profile2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;

import app.flow.AppContext;

import kotlin.jvm.internal.Intrinsics;

import spans.PaddedSpan;

public final class DrawableTextKt {
    public static final SpannedString buildDrawableText(@DrawableRes int drawableRes, int padding, String text) {
        Context context = AppContext.appContext;
        Drawable drawable = null;
        if (context != null) {
            Drawable loaded = AppCompatResources.getDrawable(context, drawableRes);
            if (loaded != null) {
                // An ImageSpan draws the drawable within its bounds, so sizing it to its intrinsic
                // dimensions shows the icon at natural size instead of zero size.
                loaded.setBounds(0, 0, loaded.getIntrinsicWidth(), loaded.getIntrinsicHeight());
                drawable = loaded;
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            if (drawable != null) {
                ImageSpan imageSpan = new ImageSpan(drawable);
                int length = spannableStringBuilder.length();
                // Placeholder character that the image span replaces
                spannableStringBuilder.append("_");
                // The span covers exactly the one placeholder character, from the length before
                // the append to the length after.
                spannableStringBuilder.setSpan(imageSpan, length, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            PaddedSpan paddedSpan = new PaddedSpan(0, padding, 0, null, 13);
            int textStart = spannableStringBuilder.length();
            spannableStringBuilder.append(text);
            spannableStringBuilder.setSpan(paddedSpan, textStart, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Copying into a SpannedString gives the caller an immutable result.
            return new SpannedString(spannableStringBuilder);
        }
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        throw null;
    }
}
