package app.deeplink;

import java.util.concurrent.atomic.AtomicReference;

import app.callback3.ResultListener;

/**
 * The push side of the SDK's deep-link plugin: holds the plugins' event dispatcher (set by
 * DynamicLinkHandler when it attaches), through which push-side results such as the app instance
 * id (InstanceIdListener) reach the other plugins.
 */
public final class MessagingService {

    public static final AtomicReference<ResultListener> configRef = new AtomicReference<>();

    private MessagingService() {
    }
}
