/*
 * Resume state for RemoteRoseRepo.submitRewardWork: each invokeSuspend stores the resumed value,
 * sets the top bit of label and calls submitRewardWork again with null for both leading arguments
 * and itself as the continuation.
 */
package app.rose.remote;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.albevo.music.modules.rose.impl.data.remote.RemoteRoseRepo", f = "RemoteRoseRepo.kt", l = {20}, m = "rewardToVideo-0E7RQCE")
public final class RewardToVideoContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RemoteRoseRepo this$0;

    public RewardToVideoContinuation(RemoteRoseRepo remoteRoseRepo, Continuation<? super RewardToVideoContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = remoteRoseRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit keeps the low bits, so a label of 0 becomes -2147483648.
        this.label |= Integer.MIN_VALUE;
        Object submitRewardWork = this.this$0.submitRewardWork(null, null, this);
        // A COROUTINE_SUSPENDED result passes through as it is; any other result is wrapped in a
        // Result.
        return submitRewardWork == CoroutineSingletons.COROUTINE_SUSPENDED ? submitRewardWork : new Result<>(submitRewardWork);
    }
}
