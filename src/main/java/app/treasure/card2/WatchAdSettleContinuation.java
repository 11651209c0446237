/*
 * Continuation that resumes a suspended watchAdSettle call on the repository. On resume it stores
 * the incoming result, sets the top bit of label, and calls watchAdSettle again with itself as the
 * continuation. A returned suspension marker passes straight through, and any other value is
 * wrapped in a Result.
 */
package app.treasure.card2;

import kotlin.Result;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;



import java.io.Serializable;

@DebugMetadata(c = "com.albevo.music.modules.treasure.impl.data.repo.card.RemoteCardRepo", f = "RemoteCardRepo.kt", l = {69}, m = "watchAdSettle-0E7RQCE")
public final class WatchAdSettleContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    // The repository whose watchAdSettle is re-entered on each resume.
    public final RemoteCardRepo this$0;
    @Override
    public final Object invokeSuspend(final Object $result) {
        result = $result;
        label |= 0x80000000;
        final Serializable res = this$0.watchAdSettle(null, null, this);
        final Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return res == suspended ? res : (new Result<>(res));
    }

    public WatchAdSettleContinuation(RemoteCardRepo repo, Continuation<? super WatchAdSettleContinuation> completion) {
        super((Continuation) completion);
        this.this$0 = repo;
    }
}
