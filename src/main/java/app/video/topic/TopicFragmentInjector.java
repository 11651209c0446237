/*
 * Hilt injection interface whose inject takes a TopicVideoFluentFragment.
 */
package app.video.topic;

public interface TopicFragmentInjector {
    void inject(TopicVideoFluentFragment fluentFragment);
}
