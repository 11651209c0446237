/*
 * Resume path for RemoteRoseRepo.fetchMyRose: invokeSuspend stores the incoming value, marks label
 * and calls fetchMyRose again, passing itself as the continuation.
 */
package app.rose.remote;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Coroutine state for getGalsaZa. It keeps the result and label across suspension so fetchMyRose
 * can resume.
 */
@DebugMetadata(c = "com.albevo.music.modules.rose.impl.data.remote.RemoteRoseRepo", f = "RemoteRoseRepo.kt", l = {31}, m = "getGalsaZa-IoAF18A")
public final class GetGalsaZaContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;
    public final RemoteRoseRepo this$0;

    public GetGalsaZaContinuation(RemoteRoseRepo remoteRoseRepo, Continuation<? super GetGalsaZaContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = remoteRoseRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the low bits, so a label of 1
        // becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        Object fetchMyRose = this.this$0.fetchMyRose(this);
        // COROUTINE_SUSPENDED passes through unchanged so the caller sees the coroutine suspend
        // again; any other value is wrapped in a Result.
        return fetchMyRose == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchMyRose : new Result<>(fetchMyRose);
    }
}
