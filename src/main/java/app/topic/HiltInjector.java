/*
 * Entry point that the generated component is cast to in order to inject TopicCentreFragment.
 */
package app.topic;

public interface HiltInjector {
    void injectTopicCentreFragment(TopicCentreFragment topicCentreFragment);
}
