package download;

public final class NoOpAction extends ml.l_2 implements ll.a_2 {
    /**
     * Shared stateless instance, passed by DefaultImpls as the default callback.
     */
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return al.m_2.a;
    }
}
