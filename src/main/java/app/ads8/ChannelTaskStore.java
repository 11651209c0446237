package app.ads8;

import java.util.HashMap;

/** The offer tasks the SDK holds per channel key, as the JSON text of each channel's task list. */
public final class ChannelTaskStore {
    private static volatile ChannelTaskStore instance;

    public final Object lock = new Object();
    public final HashMap<String, Object> tasksByChannel = new HashMap<>();

    public static ChannelTaskStore getInstance() {
        if (instance == null) {
            synchronized (ChannelTaskStore.class) {
                if (instance == null) {
                    instance = new ChannelTaskStore();
                }
            }
        }
        return instance;
    }
}
