package app.info;

/** What a detail request (type 13) names: the app, its channel and the detail asked for. */
public final class DetailInfo {
    public String appId;
    public String channel;
    public String detail;

    /** The key form of a detail request (type 23), built from channel and app id. */
    public static final class Key {
        public String appId;
        public String channel;
        public String detail;

        public Key(String channel, String appId) {
            this.channel = channel;
            this.appId = appId;
        }
    }
}
