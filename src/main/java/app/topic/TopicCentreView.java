/*
 * Component interface that TopicCentreContextListener calls refresh on once per activity.
 */
package app.topic;

public interface TopicCentreView {
    void refresh();
}
