package app.push;

import java.util.Map;

/**
 * A listener of the SDK's message channel (app.dispatch.MessageRouter.EventListener implements
 * it): the channel's status code, its named events, the messages it carries (a name and a value),
 * and the outcome of connecting (success, error, ready).
 */
public interface ChannelListener {

    void onStatus(int code);

    void onEvent(String name, Map<String, Object> info);

    void onMessage(String name, String value);

    void onSuccess();

    void onError(String error);

    void onReady();
}
