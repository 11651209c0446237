/*
 * Sends the ZeroIndexRewardFactory singleton as an effect, so each call makes the view model emit
 * a CountDownTick for index 0. It takes no argument.
 */
package app.task;

public final class ReloadRequestLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final TaskViewModel viewModel;

    public ReloadRequestLambda(TaskViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.sendEffect(ZeroIndexRewardFactory.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}
