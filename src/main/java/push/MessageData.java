package push;

/**
 * One push / deep-link message as the deep-link plugin (app.deeplink.DynamicLinkHandler) keeps,
 * caches (as JSON in ConfigStore) and hands to the plugins: where it came from (code: 1 a dynamic
 * link, 2 a push opened while the app ran, 3 the push that launched the app), its ids and texts,
 * the link it carries, its payload (plain, or Base64 in encodedPayload) and whether it was handled.
 */
public final class MessageData {
    public int code;
    public String messageId;
    public String title;
    public String body;
    public String source;
    public String action;
    public String extra;
    public String link;
    public String payload;
    public String encodedPayload;
    public boolean handled;
    public String category;
}
