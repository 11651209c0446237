/*
 * Mutable record of one character style with its start, end and flags. A new holder has no
 * explicit range, start and end of -1, and exclusive-exclusive flags.
 */
package spans;

import android.text.Spanned;
import android.text.style.CharacterStyle;

public final class SpanHolder {
    public final Object span;
    public final boolean explicitRange;
    public int start;
    public int end;
    public int flags;

    public SpanHolder(CharacterStyle characterStyle) {
        this.span = characterStyle;
        this.explicitRange = false;
        this.start = -1;
        this.end = -1;
        this.flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
    }
}
