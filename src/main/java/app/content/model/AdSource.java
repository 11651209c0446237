package app.content.model;

import kotlin.coroutines.Continuation;

/**
 * fetchPage suspends and delivers an AdResult through its continuation.
 */
public interface AdSource {
    Object fetchPage(int page, int pageSize, Continuation<? super AdResult> continuation);

    String getTag2();

    boolean hasMore();
}
