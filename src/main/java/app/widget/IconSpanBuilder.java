/*
 * Builds immutable styled text with an icon drawn before the given text and a padding span over
 * the text. For text "Hi" the result is "_Hi", with the image span over index 0 to 1 and the
 * padding span over 1 to 3.
 */
package app.widget;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;

import drawable.DrawableFactory;
import kotlin.jvm.internal.Intrinsics;
import spans.PaddedSpan;

public final class IconSpanBuilder {
    public static final SpannedString buildIconText(@DrawableRes int iconRes, int paddingPx, String text) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        Drawable icon = DrawableFactory.getDrawable(iconRes);
        DrawableFactory.setBounds(icon, null, null);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ImageSpan imgSpan = new ImageSpan(icon, ImageSpan.ALIGN_CENTER);
        int start = ssb.length();
        // Placeholder character that the image span replaces.
        ssb.append("_");
        // The exclusive end keeps the text appended next outside the image span.
        ssb.setSpan(imgSpan, start, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        PaddedSpan padSpan = new PaddedSpan(0, paddingPx, 0, null, 13);
        int tStart = ssb.length();
        ssb.append(text);
        // With empty text this span covers the empty range 1 to 1.
        ssb.setSpan(padSpan, tStart, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return new SpannedString(ssb);
    }
}
