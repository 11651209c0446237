package calvivel;

/**
 * Zero-argument function that forwards to the given dismiss callback and returns al.m_2.a.
 */
public final class DismissAction extends ml.l_2 implements ll.a_2<al.m_2> {

    public final ll.a_2<al.m_2> $dismissCallback;

    public DismissAction(ll.a_2<al.m_2> dismissCallback) {
        super(0);
        this.$dismissCallback = dismissCallback;
    }

    @Override
    public final al.m_2 invoke() {
        this.$dismissCallback.invoke();
        return al.m_2.a;
    }
}
