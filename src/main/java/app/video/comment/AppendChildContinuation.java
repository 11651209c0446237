/*
 * Keeps the suspended state of CommentViewModel.loadChildComments between resumptions, with the
 * int and object slots holding saved locals and label holding the point to resume from.
 */
package app.video.comment;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.albevo.music.modules.video.impl.ui.components.overseas.comment.CommentViewModel", f = "CommentViewModel.kt", l = 226, m = "appendChild")
public final class AppendChildContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int I$0;
    public int I$1;
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public int label;
    public Object result;
    public final CommentViewModel viewModel;

    public AppendChildContinuation(CommentViewModel commentViewModel, kotlin.coroutines.Continuation<? super AppendChildContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.viewModel = commentViewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the top bit of label tells loadChildComments that this continuation is being
        // resumed, so it continues from the saved label rather than starting a new call.
        this.label |= 0x80000000;
        return this.viewModel.loadChildComments(null, null, 0, null, 0, this);
    }
}
