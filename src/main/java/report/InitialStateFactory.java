package report;

public final class InitialStateFactory extends ml.l_2 implements ll.a_2 {
    public static final InitialStateFactory INSTANCE = new InitialStateFactory();

    public InitialStateFactory() {
        super(0);
    }

    /**
     * Every call returns the same shared DismissEvent instance.
     */
    @Override
    public final Object invoke() {
        return DetailEvent.DismissEvent.instance;
    }
}
