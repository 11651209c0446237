package app.rose.remote;

import kotlin.Result;
import dl.d_2;
import el.a_2;
import fl.c_2;
import fl.e_2;

/**
 * Continuation for receiveReward. It stores the delivered result and the state label while the
 * call is suspended.
 */
@e_2(c = "com.albevo.music.modules.rose.impl.data.remote.RemoteRoseRepo", f = "RemoteRoseRepo.kt", l = {66}, m = "receiveRoseReward-gIAlu-s")
public final class ReceiveRoseRewardContinuation extends c_2 {
    public int label;
    public Object result;
    public final RemoteRoseRepo this$0;

    public ReceiveRoseRewardContinuation(RemoteRoseRepo remoteRoseRepo, d_2<? super ReceiveRoseRewardContinuation> continuation) {
        super((d_2) continuation);
        this.this$0 = remoteRoseRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit set so receiveReward sees a resume with this continuation rather than a new
        // invocation.
        this.label |= Integer.MIN_VALUE;
        Object receiveReward = this.this$0.receiveReward(null, this);
        return receiveReward == a_2.COROUTINE_SUSPENDED ? receiveReward : new Result<>(receiveReward);
    }
}
