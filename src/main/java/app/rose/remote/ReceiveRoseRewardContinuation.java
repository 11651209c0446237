/*
 * Resume state for RemoteRoseRepo.receiveRoseReward. invokeSuspend records the value it was
 * resumed with in result, marks label, then calls receiveRoseReward again with null as the first
 * argument and itself as the continuation.
 */
package app.rose.remote;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.albevo.music.modules.rose.impl.data.remote.RemoteRoseRepo", f = "RemoteRoseRepo.kt", l = {66}, m = "receiveRoseReward-gIAlu-s")
public final class ReceiveRoseRewardContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RemoteRoseRepo this$0;

    public ReceiveRoseRewardContinuation(RemoteRoseRepo remoteRoseRepo, Continuation<? super ReceiveRoseRewardContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = remoteRoseRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit set so receiveRoseReward sees a resume with this continuation rather than a new
        // invocation.
        this.label |= Integer.MIN_VALUE;
        Object receiveReward = this.this$0.receiveRoseReward(null, this);
        // COROUTINE_SUSPENDED is returned untouched so the suspension reaches the caller; any
        // finished value is wrapped in a Result.
        return receiveReward == CoroutineSingletons.COROUTINE_SUSPENDED ? receiveReward : new Result<>(receiveReward);
    }
}
