/*
 * Suspension frame for the topic repository's loadAllTopics. It holds the repository and, when
 * resumed, stores the delivered result, sets the top bit of label and calls fetchAllTopics again
 * with itself as the continuation, returning whatever that call returns.
 */
package app.topic2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(c = "com.albevo.music.modules.topic.repository.TopicRepository", f = "TopicRepository.kt", l = {15}, m = "loadAllTopics")
public final class LoadAllTopicsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TopicRepository repository;

    public LoadAllTopicsContinuation(TopicRepository repository, Continuation<? super LoadAllTopicsContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit, so any lower bits already in label are
        // kept.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchAllTopics(this);
    }
}
