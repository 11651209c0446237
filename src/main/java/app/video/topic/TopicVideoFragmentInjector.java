/*
 * Hilt injection interface that HiltGaldeVelFragment casts its component to when a
 * TopicVideoFragment attaches.
 */
package app.video.topic;

public interface TopicVideoFragmentInjector {
    void inject(TopicVideoFragment fragment);
}
