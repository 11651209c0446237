/*
 * One piece of text plus the list of spans to apply to it; SpannableBuilder creates it, and the
 * caller's init block can add to spans.
 */
package spans;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TextBuilder {
    public final ArrayList spans;
    public final CharSequence text;

    public TextBuilder(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "text");
        this.text = charSequence;
        this.spans = new ArrayList<>();
    }
}
