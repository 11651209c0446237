package report;

public final class IdleEventFactory extends ml.l_2 implements ll.a_2 {
    public static final IdleEventFactory INSTANCE = new IdleEventFactory();

    public IdleEventFactory() {
        super(0);
    }

    /**
     * Returns the shared IdleEvent on every call; no new instance is created.
     */
    @Override
    public Object invoke() {
        return DetailEvent.IdleEvent.INSTANCE;
    }
}
