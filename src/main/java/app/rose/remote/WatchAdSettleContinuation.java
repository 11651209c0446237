package app.rose.remote;

import kotlin.Result;
import dl.d_2;
import el.a_2;
import fl.c_2;
import fl.e_2;

/**
 * Continuation for settleVideoImpression. It keeps the delivered result and the state label while
 * the call is suspended.
 */
@e_2(c = "com.albevo.music.modules.rose.impl.data.remote.RemoteRoseRepo", f = "RemoteRoseRepo.kt", l = {54}, m = "watchAdSettle-0E7RQCE")
public final class WatchAdSettleContinuation extends c_2 {
    public int label;
    public Object result;
    public final RemoteRoseRepo this$0;

    public WatchAdSettleContinuation(RemoteRoseRepo remoteRoseRepo, d_2<? super WatchAdSettleContinuation> continuation) {
        super((d_2) continuation);
        this.this$0 = remoteRoseRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the high bit tells settleVideoImpression it is resuming with this continuation,
        // not starting a new call.
        this.label |= Integer.MIN_VALUE;
        Object settleVideoImpression = this.this$0.settleVideoImpression(null, null, this);
        return settleVideoImpression == a_2.COROUTINE_SUSPENDED ? settleVideoImpression : new Result<>(settleVideoImpression);
    }
}
