package app.entity;

/**
 * One row of the embedded SDK's task_stage table: a stage of an offer, keyed by the offer's
 * TaskKey string (taskId) and its position in the offer's stage list.
 */
public class StageEntity {
    public String taskId;
    public String offerId;
    public String bundleId;
    public String displayName;
    public String stageName;
    public String stageId;
    public String brief;
    public String sign;
    public float cash;
    public float coin;
    public int type;
    public int issue;
    public String state;
    public String prop;
    public long createdAt;
    public Integer sortOrder;
    public int position;
    public String extraData;
    public long startedAt;
    public long expiredAt;
}
