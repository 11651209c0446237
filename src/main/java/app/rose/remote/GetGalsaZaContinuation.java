package app.rose.remote;

import kotlin.Result;
import dl.d_2;
import el.a_2;
import fl.c_2;
import fl.e_2;

/**
 * Coroutine state for getGalsaZa. It keeps the result and label across suspension so fetchMyRose
 * can resume.
 */
@e_2(c = "com.albevo.music.modules.rose.impl.data.remote.RemoteRoseRepo", f = "RemoteRoseRepo.kt", l = {31}, m = "getGalsaZa-IoAF18A")
public final class GetGalsaZaContinuation extends c_2 {
    public Object L$0;
    public int label;
    public Object result;
    public final RemoteRoseRepo this$0;

    public GetGalsaZaContinuation(RemoteRoseRepo remoteRoseRepo, d_2<? super GetGalsaZaContinuation> continuation) {
        super((d_2) continuation);
        this.this$0 = remoteRoseRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resume, so the re-entered fetchMyRose reuses this
        // continuation instead of starting again.
        this.label |= Integer.MIN_VALUE;
        Object fetchMyRose = this.this$0.fetchMyRose(this);
        return fetchMyRose == a_2.COROUTINE_SUSPENDED ? fetchMyRose : new Result<>(fetchMyRose);
    }
}
