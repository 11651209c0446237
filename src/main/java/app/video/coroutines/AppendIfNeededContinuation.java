/*
 * Holds the suspended state of the view model's appendIfNeeded suspend call: the label, the last
 * result and one saved local. It resumes that call by re-entering
 * VideoViewModel2.prependVideoDetail with this object as the continuation.
 */
package app.video.coroutines;

import com.albevo.music.modules.video.impl.VideoViewModel2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.albevo.music.modules.video.impl.VideoViewModel2", f = "VideoViewModel2.kt", l = {325}, m = "appendIfNeeded")
public final class AppendIfNeededContinuation extends ContinuationImpl {
    public final VideoViewModel2 viewModel;
    public int label;
    public Object result;
    public Object L$0;

    public AppendIfNeededContinuation(VideoViewModel2 video, Continuation<? super AppendIfNeededContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = video;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label before re-entry tells the called function that this is a
        // resumption of this frame and not a fresh call.
        this.label |= 0x80000000;
        return VideoViewModel2.prependVideoDetail(this.viewModel, null, null, this);
    }
}
