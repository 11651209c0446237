package app.rose.remote;

import kotlin.Result;
import dl.d_2;
import el.a_2;
import fl.c_2;
import fl.e_2;

/**
 * Continuation for submitRewardWork. It carries the resumed result and the state label across
 * suspension.
 */
@e_2(c = "com.albevo.music.modules.rose.impl.data.remote.RemoteRoseRepo", f = "RemoteRoseRepo.kt", l = {20}, m = "rewardToVideo-0E7RQCE")
public final class RewardToVideoContinuation extends c_2 {
    public int label;
    public Object result;
    public final RemoteRoseRepo this$0;

    public RewardToVideoContinuation(RemoteRoseRepo remoteRoseRepo, d_2<? super RewardToVideoContinuation> continuation) {
        super((d_2) continuation);
        this.this$0 = remoteRoseRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks a resume via the sign bit, so submitRewardWork picks up where it suspended instead
        // of restarting.
        this.label |= Integer.MIN_VALUE;
        Object submitRewardWork = this.this$0.submitRewardWork(null, null, this);
        return submitRewardWork == a_2.COROUTINE_SUSPENDED ? submitRewardWork : new Result<>(submitRewardWork);
    }
}
