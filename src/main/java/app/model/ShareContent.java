package app.model;

import android.net.Uri;

/**
 * What one share asks for: the target channel ({@code type}, the ShareDispatcher's handler key),
 * the texts, the link and the image to attach (a path or URL to load, or a ready content Uri), and
 * the enabled flag the share sheet hands on to its share builder.
 * Built once from a {@link Builder}; the dispatcher may change {@code type} to fall back to
 * another channel.
 */
public final class ShareContent {
    /**
     * Readable name of each channel type (the ShareDispatcher's handler keys), for the log line of
     * a type no handler serves.
     */
    public static final java.util.Map<Integer, String> labels;

    static {
        java.util.Map<Integer, String> names = new java.util.HashMap<>();
        names.put(0, "intent");
        names.put(1, "target_app");
        names.put(2, "share_intent");
        names.put(3, "facebook");
        names.put(4, "chooser");
        names.put(5, "sms");
        names.put(6, "share_sheet");
        labels = java.util.Collections.unmodifiableMap(names);
    }

    public int type;
    public final String title;
    public final String subject;
    public final String description;
    public final String text;
    public final String url;
    public final String link;
    public final String imagePath;
    public final String imageUrl;
    public final String hashtag;
    public final boolean enabled;
    public final Uri imageUri;
    public final Uri fallbackUri;

    public ShareContent(Builder builder) {
        this.type = builder.type;
        this.title = builder.title;
        this.subject = builder.subject;
        this.description = builder.description;
        this.text = builder.text;
        this.url = builder.url;
        this.link = builder.link;
        this.imagePath = builder.imagePath;
        this.imageUrl = builder.imageUrl;
        this.hashtag = builder.hashtag;
        this.enabled = builder.enabled;
        this.imageUri = builder.imageUri;
        this.fallbackUri = builder.fallbackUri;
    }

    public static final class Builder {
        public int type;
        public String title;
        public String subject;
        public String description;
        public String text;
        public String url;
        public String link;
        public String imagePath;
        public String imageUrl;
        public String hashtag;
        public boolean enabled;
        public Uri imageUri;
        public Uri fallbackUri;
    }
}
