/*
 * Callback that receives an event name and its data as two strings.
 */
package app.ads4;

public interface AdEventCallback {
    void onEvent(String event, String data);
}
