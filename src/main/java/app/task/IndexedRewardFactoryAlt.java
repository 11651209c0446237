/*
 * A no-argument function that returns a CountDownTick event for its captured index.
 * SecondIndexRewardLambda sends it as an effect.
 */
package app.task;

public final class IndexedRewardFactoryAlt extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int index;

    public IndexedRewardFactoryAlt(int index) {
        super(0);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        return new TaskDialogEvent.CountDownTick(index);
    }
}
