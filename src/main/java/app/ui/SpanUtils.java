/*
 * Copies a Spanned text and restyles every URLSpan in it. Each link gets a text size and colour
 * read from query parameters of its URL. A LinkSpan wrapping the callback and the original span is
 * added over the same range with the same flags. The original URLSpan is left in place.
 * SpanCallback declares no methods.
 */
package app.ui;

import android.graphics.Color;
import android.net.Uri;
import android.support.v4.media.session.b_2;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;



public final class SpanUtils {

    public interface SpanCallback {
    }

    public static SpannableStringBuilder buildStyledText(Spanned spanned, SpanCallback callbackAdapter) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
        for (URLSpan uRLSpan : spannableStringBuilder.getSpans(0, spanned.length(), URLSpan.class)) {
            uRLSpan.getURL();
            int spanStart = spannableStringBuilder.getSpanStart(uRLSpan);
            int spanEnd = spannableStringBuilder.getSpanEnd(uRLSpan);
            int spanFlags = spannableStringBuilder.getSpanFlags(uRLSpan);
            String url = uRLSpan.getURL();
            Uri parse = Uri.parse(url);
            String queryParameter = parse.getQueryParameter(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            // The size defaults to 15 when the parameter is missing, empty or not positive, and is
            // then tripled into pixels; for example "12" becomes 36px. A non-numeric value makes
            // Integer.parseInt throw NumberFormatException out of this method.
            int parseInt = 15;
            if (queryParameter != null && !queryParameter.isEmpty()) {
                parseInt = Integer.parseInt(queryParameter);
            }
            if (parseInt <= 0) {
                parseInt = 15;
            }
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(parseInt * 3), spanStart, spanEnd, spanFlags);
            String queryParameter2 = Uri.parse(url).getQueryParameter(app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            // When the colour parameter is present, its value is appended to a built prefix;
            // otherwise a decoded default is used. Color.parseColor throws if the result is not a
            // valid colour.
            String colorString = queryParameter2 != null && !queryParameter2.isEmpty() ? b_2.k(new byte[]{103}, new byte[]{68, 112}, new StringBuilder(), queryParameter2) : app.crypto.AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(colorString));
            spannableStringBuilder.setSpan(new LinkSpan(callbackAdapter, uRLSpan), spanStart, spanEnd, spanFlags);
            spannableStringBuilder.setSpan(foregroundColorSpan, spanStart, spanEnd, spanFlags);
        }
        return spannableStringBuilder;
    }
}
