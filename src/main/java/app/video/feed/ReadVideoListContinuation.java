/*
 * Continuation state for the suspending loadItems call on a ForYouDataPump. It keeps saved locals
 * in L$0 and L$1 and the current step in label. On resume, invokeSuspend stores the result and
 * re-enters loadItems with this object.
 */
package app.video.feed;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.albevo.music.modules.video.impl.repository.ForYouDataPump", f = "ForYouDataPump.kt", l = 65, m = "readVideoList")
public final class ReadVideoListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final ForYouDataPump dataPump;

    public ReadVideoListContinuation(ForYouDataPump forYouDataPump, kotlin.coroutines.Continuation<? super ReadVideoListContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.dataPump = forYouDataPump;
    }

    @Override
    public final Object invokeSuspend( Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so loadItems restores its state
        // from this object.
        this.label |= Integer.MIN_VALUE;
        return this.dataPump.loadItems(this);
    }
}
