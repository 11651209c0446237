/*
 * A shared one-argument function that gives text built by a TextBuilder a serif typeface. It wraps
 * a serif TypefaceSpan in a SpanHolder, appends that holder to the builder's spans list, then runs
 * SpanStrikeNoOp on the holder.
 */
package calvivel;

import android.text.style.TypefaceSpan;
import spans.SpanHolder;
import spans.SpanStrikeNoOp;
import spans.TextBuilder;

public final class TypographyStyler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<TextBuilder, kotlin.Unit> {

    public static final TypographyStyler INSTANCE = new TypographyStyler();

    public TypographyStyler() {
        super(1);
    }

    @Override
    public final kotlin.Unit invoke(TextBuilder textBuilder) {
        TextBuilder text = textBuilder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "$this$text");
        SpanStrikeNoOp init = SpanStrikeNoOp.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(init, "init");
        SpanHolder spanHolder = new SpanHolder(new TypefaceSpan("serif"));
        // The holder is appended before init runs on it, so the list order follows the order of
        // calls.
        text.spans.add(spanHolder);
        init.invoke(spanHolder);
        return kotlin.Unit.INSTANCE;
    }
}
