package download;

public final class EmptyAction extends ml.l_2 implements ll.a_2 {
    /**
     * Shared stateless instance; invoke has no side effects and returns a fixed constant.
     */
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return al.m_2.a;
    }
}
