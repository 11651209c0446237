package app.rose.remote;

import kotlin.Result;
import dl.d_2;
import el.a_2;
import fl.c_2;
import fl.e_2;

/**
 * Coroutine state used when fetchRewardInfo suspends. It holds the resumed result and the label
 * between calls.
 */
@e_2(c = "com.albevo.music.modules.rose.impl.data.remote.RemoteRoseRepo", f = "RemoteRoseRepo.kt", l = {14}, m = "getRewardData-0E7RQCE")
public final class GetRewardDataContinuation extends c_2 {

    public Object L$0;
    public int label;
    public Object result;
    public final RemoteRoseRepo this$0;

    public GetRewardDataContinuation(RemoteRoseRepo remoteRoseRepo, d_2<? super GetRewardDataContinuation> continuation) {
        super((d_2) continuation);
        this.this$0 = remoteRoseRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume, so fetchRewardInfo continues from its saved label rather
        // than beginning a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object fetchRewardInfo = this.this$0.fetchRewardInfo(null, null, this);
        return fetchRewardInfo == a_2.COROUTINE_SUSPENDED ? fetchRewardInfo : new Result<>(fetchRewardInfo);
    }
}
