package app.video;

import al.m_2;

import app.crypto.k_2;
import app.crypto.l_2;

/**
 * One shared instance. invoke ignores the text and always returns the same m_2.a value.
 */
public final class DefaultTextListener extends l_2 implements ll.l_2 {
    public static final DefaultTextListener INSTANCE = new DefaultTextListener();

    @Override
    public final Object invoke(Object obj) {
        k_2.f((String) obj, "$this$null");
        return m_2.a;
    }

    public DefaultTextListener() {
        super(1);
    }
}
