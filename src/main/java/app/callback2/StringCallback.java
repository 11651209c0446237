/*
 * Listener with start, update and stop callbacks, each given a key; updates also carry a value.
 */
package app.callback2;

public interface StringCallback {
    void onStart(String key);
    void onUpdate(String key, String value);
    void onStop(String key);
}
