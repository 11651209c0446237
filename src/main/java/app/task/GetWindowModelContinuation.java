/*
 * Holds the suspension state for the coroutine in MeldeTroViewModel.fetchTaskData. On resume it
 * stores the incoming result, sets the sign bit of label, and calls fetchTaskData again with
 * itself, so that function can go on from its saved step.
 */
package app.task;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(c = "com.albevo.music.modules.task.MeldeTroViewModel", f = "MeldeTroViewModel.kt", l = {175}, m = "getWindowModel")
public final class GetWindowModelContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final MeldeTroViewModel viewModel;

    public GetWindowModelContinuation(MeldeTroViewModel meldeTroViewModel, Continuation<? super GetWindowModelContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = meldeTroViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the lower bits of label, which hold the saved step,
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return MeldeTroViewModel.fetchTaskData(viewModel, this);
    }
}
