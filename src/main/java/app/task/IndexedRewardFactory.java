/*
 * A no-argument function that returns a CountDownTick event for the index captured at
 * construction. ClickRewardIndexLambda sends it as an effect.
 */
package app.task;

public final class IndexedRewardFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int index;

    public IndexedRewardFactory(int index) {
        super(0);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        return new TaskDialogEvent.CountDownTick(index);
    }
}
