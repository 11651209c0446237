/*
 * Callback told whether a text input has become empty.
 */
package app.click;

public interface TopicEmptyListener {
    void onEmptyChanged(boolean isEmpty);
}
