/*
 * A singleton no-argument function that always returns a CountDownTick for index 0.
 * ReloadRequestLambda sends it as an effect.
 */
package app.task;

public final class ZeroIndexRewardFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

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
