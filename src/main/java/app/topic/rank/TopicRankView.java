/*
 * Component interface that TopicRankInjector casts to and calls loadTopics on, once per activity.
 */
package app.topic.rank;

public interface TopicRankView {
    void loadTopics();
}
