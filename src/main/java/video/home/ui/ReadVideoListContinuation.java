package video.home.ui;

import com.albevo.music.modules.video.impl.ui.home.HomeVideoViewModel;

@fl.e_2(c = "com.albevo.music.modules.video.impl.ui.home.HomeVideoViewModel", f = "HomeVideoViewModel.kt", l = 67, m = "readVideoList")
public final class ReadVideoListContinuation extends fl.c_2 {
    public Object savedFirst;
    public Object savedSecond;
    public final HomeVideoViewModel viewModel;
    public int label;
    public Object result;

    public ReadVideoListContinuation(HomeVideoViewModel viewModel,
                                     dl.d_2<? super ReadVideoListContinuation> completion) {
        super((dl.d_2) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the suspend function it is being resumed
        label |= Integer.MIN_VALUE;
        // The function reads this object on re-entry and resumes at the stored label.
        return viewModel.readVideoList(this);
    }
}
