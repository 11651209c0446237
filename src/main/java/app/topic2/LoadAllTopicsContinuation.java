package app.topic2;

import dl.d_2;

import fl.c_2;
import fl.e_2;

@e_2(c = "com.albevo.music.modules.topic.repository.TopicRepository", f = "TopicRepository.kt", l = {15}, m = "loadAllTopics")
public final class LoadAllTopicsContinuation extends c_2 {
    public Object result;
    public int label;
    public final TopicRepository repository;

    public LoadAllTopicsContinuation(TopicRepository repository, d_2<? super LoadAllTopicsContinuation> completion) {
        super((d_2) completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set, and the result is stored, before this same object is
        // handed back to loadAllTopics.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadAllTopics(this);
    }
}
