package app.task;

public final class ZeroIndexRewardFactory extends ml.l_2 implements ll.a_2 {

    public static final ZeroIndexRewardFactory INSTANCE;

    static {
        INSTANCE = new ZeroIndexRewardFactory();
    }

    public ZeroIndexRewardFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new TaskDialogEvent.CountDownTick(0);
    }
}
