/*
 * Turns a clicked reward index into an effect. The Number argument is narrowed to an int, wrapped
 * in an IndexedRewardFactory and sent through the view model.
 */
package app.task;

public final class ClickRewardIndexLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final TaskViewModel viewModel;

    public ClickRewardIndexLambda(TaskViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        // Any Number is accepted, and intValue truncates a Long or Double.
        int index = ((Number) o).intValue();
        viewModel.sendEffect(new IndexedRewardFactory(index));
        return kotlin.Unit.INSTANCE;
    }
}
