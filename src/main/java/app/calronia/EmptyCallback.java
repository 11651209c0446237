package app.calronia;

/**
 * Shared stateless no-op used as the dialog's default dismiss callback. invoke returns the same
 * constant on every call.
 */
public final class EmptyCallback extends ml.l_2 implements ll.a_2 {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    public EmptyCallback() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return al.m_2.a;
    }
}
