package spans;

import java.util.ArrayList;

import app.crypto.k_2;

/**
 * One piece of text together with the spans to apply to it.
 */
public final class TextBuilder {
    public final ArrayList spans;
    public final CharSequence text;

    public TextBuilder(CharSequence charSequence) {
        k_2.f(charSequence, "text");
        this.text = charSequence;
        this.spans = new ArrayList<>();
    }
}
