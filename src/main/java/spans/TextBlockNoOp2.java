package spans;

import al.m_2;

import app.crypto.k_2;
import app.crypto.l_2;

public final class TextBlockNoOp2 extends l_2 implements ll.l_2 {
    public static final TextBlockNoOp2 INSTANCE = new TextBlockNoOp2();

    public TextBlockNoOp2() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        k_2.f((TextBuilder) obj, "$this$null");
        return m_2.a;
    }
}
