package app.bubble;

import java.io.Serializable;

import kotlin.Result;

import kotlin.coroutines.Continuation;

public interface BubbleRepo {

    Object getBubble(Continuation<? super Result<? extends Bubble>> continuation);

    /**
     * This may return COROUTINE_SUSPENDED instead of a value.
     */
    Serializable updateProgress(Continuation continuation);
}
