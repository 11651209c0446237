/*
 * Hilt injection interface that HiltBaseFragment casts its component to when it attaches.
 */
package app.video.topic;

public interface ChildFragmentInjector {
    void inject(TopicVideoChildFragment fragment);
}
