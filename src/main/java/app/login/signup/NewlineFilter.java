/*
 * Input filter that removes newline characters from text typed or pasted into a field. Android
 * calls filter with the inserted range. containsBlocked first scans the whole source for any
 * blocked character, and only when it finds one does filter rebuild the range by copying the runs
 * between blocked characters. Mode 0 and every other mode block the same character set and run the
 * same steps.
 */
package app.login.signup;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

public final class NewlineFilter implements InputFilter {

    /**
     * Selects the branch in each method. Any value other than 0 takes the default branch.
     */
    public final int mode;

    public final char[] blockedChars;

    public NewlineFilter(int mode) {
        this.mode = mode;
        // Every mode value ends up with only the newline character blocked.
        switch (mode) {
            case 1:
                this.blockedChars = new char[]{'\n'};
                return;
            default:
                this.blockedChars = new char[]{'\n'};
                return;
        }
    }

    /**
     * Linear search of blockedChars that returns true as soon as c equals an entry. With an empty
     * array it would return false.
     */
    public final boolean isBlocked(char c) {
        int index = 0;
        // found starts true and is cleared only when the loop runs past the last entry, so
        // breaking on a match leaves it true.
        boolean found = true;
        switch (this.mode) {
            case 0: {
                char[] chars = this.blockedChars;
                int length = chars.length;
                while (true) {
                    if (index >= length) {
                        found = false;
                        break;
                    } else if (chars[index] == c) {
                        break;
                    } else {
                        index++;
                    }
                }
                return found;
            }
            default: {
                char[] chars = this.blockedChars;
                int length = chars.length;
                while (true) {
                    if (index >= length) {
                        found = false;
                        break;
                    } else if (chars[index] == c) {
                        break;
                    } else {
                        index++;
                    }
                }
                return found;
            }
        }
    }

    /**
     * Checks the whole source, not just start..end. A result of 0 or more from kotlin.text.StringsKt.indexOf counts as
     * found.
     */
    public final boolean containsBlocked(CharSequence charSequence) {
        int index = 0;
        boolean found = true;
        switch (this.mode) {
            case 0: {
                String text = charSequence.toString();
                char[] chars = this.blockedChars;
                int length = chars.length;
                while (true) {
                    if (index >= length) {
                        found = false;
                        break;
                    } else if (kotlin.text.StringsKt.indexOf(text, chars[index], 0, false) >= 0) {
                        break;
                    } else {
                        index++;
                    }
                }
                return found;
            }
            default: {
                String text = charSequence.toString();
                char[] chars = this.blockedChars;
                int length = chars.length;
                while (true) {
                    if (index >= length) {
                        found = false;
                        break;
                    } else if (kotlin.text.StringsKt.indexOf(text, chars[index], 0, false) >= 0) {
                        break;
                    } else {
                        index++;
                    }
                }
                return found;
            }
        }
    }

    // Returns null to accept the input unchanged, otherwise the input without the blocked characters.
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        switch (this.mode) {
            case 0: {
                // Returning null keeps the source as it is, which avoids building a copy when the
                // text has no newline.
                if (!containsBlocked(source)) {
                    return null;
                }
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // segmentStart marks where the current run of allowed characters begins. For
                // example, with source "ab\ncd", start 0 and end 5: at i = 2 "ab" is appended and
                // segmentStart becomes 3, then "cd" is appended after the loop, giving "abcd".
                int segmentStart = start;
                for (int i = start; i < end; i++) {
                    if (isBlocked(source.charAt(i))) {
                        // The append is skipped when blocked characters are adjacent or the range
                        // starts with one, because the run would be empty.
                        if (i != segmentStart) {
                            builder.append(source.subSequence(segmentStart, i));
                        }
                        segmentStart = i + 1;
                    }
                }
                // Adds the run after the last blocked character. If the range ends with a blocked
                // character, nothing is left to add.
                if (segmentStart < end) {
                    builder.append(source.subSequence(segmentStart, end));
                }
                // An all-newline range gives an empty builder, so nothing is inserted. If the
                // blocked character lies outside start..end, the builder holds that range copied
                // unchanged.
                return builder;
            }
            default: {
                if (!containsBlocked(source)) {
                    return null;
                }
                SpannableStringBuilder builder = new SpannableStringBuilder();
                int segmentStart = start;
                for (int i = start; i < end; i++) {
                    if (isBlocked(source.charAt(i))) {
                        if (i != segmentStart) {
                            builder.append(source.subSequence(segmentStart, i));
                        }
                        segmentStart = i + 1;
                    }
                }
                if (segmentStart < end) {
                    builder.append(source.subSequence(segmentStart, end));
                }
                return builder;
            }
        }
    }
}
