/*
 * Injection interface that TopicContextListener casts the activity's Hilt component to; its inject
 * takes no target.
 */
package app.video.topic;

public interface TopicActivityComponent {
    void inject();
}
