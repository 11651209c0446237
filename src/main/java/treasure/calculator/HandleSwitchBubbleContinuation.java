/*
 * Continuation object for a suspending bubble switch on BubbleViewModel. invokeSuspend stores the
 * resumed value in result and sets the sign bit of label. It then re-enters
 * BubbleViewModel.switchBubble with the stored view model and itself as the continuation, passing
 * 0 and null for the other arguments.
 */
package treasure.calculator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.albevo.music.modules.treasure.impl.calculator.Calculator", f = "Calculator.kt", l = {170, 185, 187}, m = "handleSwitchBubble")
public final class HandleSwitchBubbleContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final BubbleViewModel viewModel;

    public HandleSwitchBubbleContinuation(BubbleViewModel bubbleViewModel, Continuation<? super HandleSwitchBubbleContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = bubbleViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BubbleViewModel.switchBubble(this.viewModel, 0, null, null, this);
    }
}
