package app.push;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's message channel: the listeners it tells of what arrives on it
 * (app.dispatch.MessageRouter registers its EventListener when it is built).
 */
public final class ChannelClient {
    private static final List<ChannelListener> listeners = new CopyOnWriteArrayList<>();

    private ChannelClient() {
    }

    /** Adds the listener once; a listener already added is not added again. */
    public static void addListener(ChannelListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
}
