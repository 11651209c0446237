package app.treasure.repo;

import reward2.CardItem;

import java.io.Serializable;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.albevo.music.modules.treasure_task.impl.data.ZenteLorRepo", f = "ZenteLorRepo.kt", l = {25}, m = "openChest-gIAlu-s")
public final class OpenChestContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public Object L$0;
    public Object result;
    public int label;
    public final ZenteLorRepo repo;

    public OpenChestContinuation(ZenteLorRepo _this, kotlin.coroutines.Continuation<? super OpenChestContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.repo = _this;
    }


    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        Serializable outcome = repo.openChest((CardItem) null, this);
        // A COROUTINE_SUSPENDED outcome passes up unchanged; any other outcome is wrapped in
        // kotlin.Result.
        return outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new kotlin.Result<>(outcome);
    }
}
