package app.callback;

import java.util.Map;

/**
 * The SDK's callbacks to its host-side handler (app.ads8.EventHandler): page events by type and
 * content, start-up completion and status, data pushed under a key, and success / error of a call.
 */
public interface SdkCallback {
    void onEvent(String type, String data);

    void onComplete();

    void onStatusChanged(int status);

    void onDataReceived(String key, Map<String, Object> params);

    void onSuccess();

    void onError(String message);
}
