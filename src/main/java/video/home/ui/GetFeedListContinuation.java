/*
 * Holds the suspended state of HomeVideoViewModel's getFeedListFromApi: saved locals, the resume
 * label and the value it was resumed with. When the awaited work completes, invokeSuspend stores
 * that value and re-enters the feed fetch.
 */
package video.home.ui;

import com.albevo.music.modules.video.impl.ui.home.HomeVideoViewModel;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.albevo.music.modules.video.impl.ui.home.HomeVideoViewModel", f = "HomeVideoViewModel.kt", l = 153, m = "getFeedListFromApi")
public final class GetFeedListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object savedObject;
    public boolean savedFlag;
    public final HomeVideoViewModel viewModel;
    public int label;
    public Object result;

    public GetFeedListContinuation(HomeVideoViewModel viewModel,
                                   kotlin.coroutines.Continuation<? super GetFeedListContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the suspend function it is being resumed
        label |= Integer.MIN_VALUE;
        // Passing this continuation back lets the fetch read its label, result and saved locals
        // and continue from where it suspended.
        return HomeVideoViewModel.Companion.fetchVideoFeed(viewModel, false, this);
    }
}
