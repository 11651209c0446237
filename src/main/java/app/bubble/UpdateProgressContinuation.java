/*
 * Holds the suspended state of RemoteBubbleRepo's updateProgress call. label and spilled keep the
 * point where it stopped, and result holds the value it resumes with.
 */
package app.bubble;

import java.io.Serializable;

import kotlin.Result;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;




@DebugMetadata(
        c = "com.albevo.music.modules.treasure.impl.data.repo.bubble.RemoteBubbleRepo",
        f = "RemoteBubbleRepo.kt",
        l = {38},
        m = "updateBubbleProgress-gIAlu-s"
)
public final class UpdateProgressContinuation extends ContinuationImpl {

    public final RemoteBubbleRepo repo;
    public int label;
    public Object result;
    public Object spilled;

    public UpdateProgressContinuation(RemoteBubbleRepo repo, Continuation<? super UpdateProgressContinuation> completion) {
        super((Continuation) completion);
        this.repo = repo;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label before calling back into updateProgress with this same
        // object.
        label |= Integer.MIN_VALUE;
        Serializable object = repo.updateProgress(this);
        // A COROUTINE_SUSPENDED marker passes through unchanged, and any other value is wrapped in
        // a Result.
        return object != CoroutineSingletons.COROUTINE_SUSPENDED ? new Result<>(object) : object;
    }
}
