/*
 * Keeps the suspended state of HomeVideoViewModel's readVideoList: two saved locals, the resume
 * label and the value delivered on resumption. invokeSuspend records that value, marks the label
 * and re-enters loadItems with this continuation.
 */
package video.home.ui;

import com.albevo.music.modules.video.impl.ui.home.HomeVideoViewModel;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.albevo.music.modules.video.impl.ui.home.HomeVideoViewModel", f = "HomeVideoViewModel.kt", l = 67, m = "readVideoList")
public final class ReadVideoListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object savedFirst;
    public Object savedSecond;
    public final HomeVideoViewModel viewModel;
    public int label;
    public Object result;

    public ReadVideoListContinuation(HomeVideoViewModel viewModel,
                                     kotlin.coroutines.Continuation<? super ReadVideoListContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the suspend function it is being resumed
        label |= Integer.MIN_VALUE;
        // Passing the same continuation object back in is how loadItems recovers its saved locals
        // and label.
        return viewModel.loadItems(this);
    }
}
