/*
 * Input filter that removes line breaks from inserted text. It first checks the whole source
 * string for any newline. If there is none, it returns null, which under the InputFilter contract
 * keeps the insertion as it is. Otherwise it copies the stretches between newlines in the
 * start..end range into a new builder and returns that builder.
 */
package app.profile.updatename;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class NewlineInputFilter implements InputFilter {
    /**
     * Characters treated as line breaks. Only '\n' is listed, so '\r' passes through unchanged.
     */
    public final char[] newlineChars;

    public NewlineInputFilter() { super();
        this.newlineChars = (new char[] {'\n'});}

    @Override()
    public final CharSequence filter(final CharSequence source, int start, final int end,
            final Spanned dest, final int dstart, final int dend) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(dest, "dest");
        final String sourceString = source.toString();
        final char[] chars = this.newlineChars;
        final int count = chars.length;
        int index = 0;
        boolean containsNewline = false;
        while (index < count) {
            final char newlineChar = chars[index];
            index++;
            if (StringsKt.indexOf(sourceString, newlineChar, 0, false) >= 0) {
                containsNewline = true;
                break;
            }
        }
        if (!containsNewline) return null;
        final SpannableStringBuilder result = new SpannableStringBuilder();
        int lastAppendedIndex = start;
        for (int i = start; i < end; ++i) {
            final char ch = source.charAt(i);
            boolean isNewline = false;
            for (final char newlineChar : this.newlineChars) {
                if (newlineChar == ch) {
                    isNewline = true;
                    break;
                }
            }
            if (!isNewline) continue;
            if (i != lastAppendedIndex) {
                result.append(source.subSequence(lastAppendedIndex, i));
            }
            // Moves past the newline. Example: for source "ab\ncd" with start 0 and end 5,
            // reaching i=2 appends "ab" and sets the mark to 3. After the loop the tail "cd" is
            // appended, giving "abcd".
            lastAppendedIndex = i + 1;
        }
        if (lastAppendedIndex < end) {
            result.append(source.subSequence(lastAppendedIndex, end));
        }
        return result;
    }

}
