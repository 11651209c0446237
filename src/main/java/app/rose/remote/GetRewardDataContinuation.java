/*
 * Resume state for RemoteRoseRepo.fetchRewardInfo: invokeSuspend records the value it is resumed
 * with, sets the top bit of label, and calls fetchRewardInfo again with itself as the
 * continuation.
 */
package app.rose.remote;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.albevo.music.modules.rose.impl.data.remote.RemoteRoseRepo", f = "RemoteRoseRepo.kt", l = {14}, m = "getRewardData-0E7RQCE")
public final class GetRewardDataContinuation extends ContinuationImpl {

    public Object L$0;
    public int label;
    public Object result;
    public final RemoteRoseRepo this$0;

    public GetRewardDataContinuation(RemoteRoseRepo remoteRoseRepo, Continuation<? super GetRewardDataContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = remoteRoseRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Null is passed for both leading arguments, and this continuation is passed as the last
        // one.
        Object fetchRewardInfo = this.this$0.fetchRewardInfo(null, null, this);
        // A COROUTINE_SUSPENDED result is returned as it is; any other result is wrapped in a
        // Result before it is returned.
        return fetchRewardInfo == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchRewardInfo : new Result<>(fetchRewardInfo);
    }
}
