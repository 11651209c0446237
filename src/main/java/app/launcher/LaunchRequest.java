package app.launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * What the embedded SDK is initialized with: the app id, the channel and the tags, ad slots and
 * scenes it serves (BtywImpl.onPageVisible builds one).
 */
public final class LaunchRequest {
    public final int appId;
    public final String channel;
    public final List<String> tags;
    public final List<String> slots;
    public final List<String> scenes;

    public LaunchRequest(Builder builder) {
        this.appId = builder.appId;
        this.channel = builder.channel;
        this.tags = builder.tags;
        this.slots = builder.slots;
        this.scenes = builder.scenes;
    }

    public static final class Builder {
        public int appId;
        public String channel;
        List<String> tags = new ArrayList<>();
        List<String> slots = new ArrayList<>();
        List<String> scenes = new ArrayList<>();

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setSlots(List<String> slots) {
            this.slots = slots;
        }

        public void setScenes(List<String> scenes) {
            this.scenes = scenes;
        }
    }
}
