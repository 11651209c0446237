/*
 * Converts a Number argument to an int index and sends an IndexedRewardFactoryAlt for it. That
 * factory yields a CountDownTick event with the same index.
 */
package app.task;

public final class SecondIndexRewardLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final TaskViewModel viewModel;

    public SecondIndexRewardLambda(TaskViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        // intValue truncates any non-integer Number, and a non-Number argument fails the cast.
        int index = ((Number) o).intValue();
        viewModel.sendEffect(new IndexedRewardFactoryAlt(index));
        return kotlin.Unit.INSTANCE;
    }
}
