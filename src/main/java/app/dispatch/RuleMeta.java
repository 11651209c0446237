package app.dispatch;

/**
 * What a stage's timing rule is about (AdCacheManager.AdListListener writes it as the rule's JSON
 * label): the rule's key (the offer summary and the stage key), the offer's task, offer, app and
 * click ids, its tracking URL, and a tag and note.
 */
public final class RuleMeta {
    public String key;
    public String taskId;
    public String offerId;
    public String appId;
    public String clickId;
    public String trackingUrl;
    public String tag;
    public String note;
}
