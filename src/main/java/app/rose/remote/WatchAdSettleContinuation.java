/*
 * Resume state for RemoteRoseRepo.settleVideoImpression: invokeSuspend stores the value it is
 * resumed with, sets the top bit of label, and calls settleVideoImpression again with null for
 * both leading arguments and itself as the continuation.
 */
package app.rose.remote;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.albevo.music.modules.rose.impl.data.remote.RemoteRoseRepo", f = "RemoteRoseRepo.kt", l = {54}, m = "watchAdSettle-0E7RQCE")
public final class WatchAdSettleContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RemoteRoseRepo this$0;

    public WatchAdSettleContinuation(RemoteRoseRepo remoteRoseRepo, Continuation<? super WatchAdSettleContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = remoteRoseRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object settleVideoImpression = this.this$0.settleVideoImpression(null, null, this);
        // COROUTINE_SUSPENDED is handed back unchanged so the caller sees the suspension; any
        // completed value is wrapped in a Result.
        return settleVideoImpression == CoroutineSingletons.COROUTINE_SUSPENDED ? settleVideoImpression : new Result<>(settleVideoImpression);
    }
}
