package calvivel;

import android.text.style.TypefaceSpan;
import spans.SpanHolder;
import spans.SpanStrikeNoOp;
import spans.TextBuilder;

/**
 * Adds a serif TypefaceSpan holder to the builder's span list.
 */
public final class TypographyStyler extends ml.l_2 implements ll.l_2<TextBuilder, al.m_2> {

    public static final TypographyStyler INSTANCE = new TypographyStyler();

    public TypographyStyler() {
        super(1);
    }

    @Override
    public final al.m_2 invoke(TextBuilder textBuilder) {
        TextBuilder text = textBuilder;
        ml.k_2.f(text, "$this$text");
        SpanStrikeNoOp init = SpanStrikeNoOp.INSTANCE;
        ml.k_2.f(init, "init");
        SpanHolder spanHolder = new SpanHolder(new TypefaceSpan("serif"));
        // The holder is added before SpanStrikeNoOp runs on it, so init works on a span already in
        // the list.
        text.spans.add(spanHolder);
        init.invoke(spanHolder);
        return al.m_2.a;
    }
}
