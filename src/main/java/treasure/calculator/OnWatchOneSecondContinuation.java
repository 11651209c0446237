/*
 * Continuation object for the per-second countdown on BubbleViewModel. It keeps the view model it
 * was built with, plus one int and three object slots next to label. invokeSuspend stores the
 * resumed value in result and sets the sign bit of label. It then calls
 * BubbleViewModel.processCountdown with that view model, null and itself as the continuation.
 */
package treasure.calculator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.albevo.music.modules.treasure.impl.calculator.Calculator", f = "Calculator.kt", l = {131, 137, 151}, m = "onWatchOneSecond")
public final class OnWatchOneSecondContinuation extends ContinuationImpl {
    public int I$0;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public int label;

    public Object result;
    public final BubbleViewModel viewModel;

    public OnWatchOneSecondContinuation(BubbleViewModel bubbleViewModel, Continuation<? super OnWatchOneSecondContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = bubbleViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BubbleViewModel.processCountdown(this.viewModel, null, this);
    }
}
