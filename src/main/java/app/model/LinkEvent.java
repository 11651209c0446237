package app.model;

import java.util.HashMap;

/**
 * A deep link the SDK was handed (EventHandler.onDataReceived): the link itself and the
 * parameters that came with it. Built with {@link Builder}.
 */
public final class LinkEvent {
    public final String link;
    public final HashMap<String, Object> params;

    public LinkEvent(Builder builder) {
        this.link = builder.link;
        this.params = builder.params;
    }

    @Override
    public String toString() {
        return "LinkEvent{link=" + link + ", params=" + params + "}";
    }

    public static final class Builder {
        public String link;
        public HashMap<String, Object> params;
    }
}
