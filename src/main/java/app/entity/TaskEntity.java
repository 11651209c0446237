package app.entity;

import java.util.List;

/**
 * One row of the embedded SDK's task_info table: an offer as EventRecordStore saves it (saveRecord)
 * and rebuilds it (convertToRecord). id is the offer's TaskKey string.
 */
public class TaskEntity {
    public String id;
    public String bundleId;
    public String offerId;
    public String appId;
    public String appName;
    public String icon;
    public String theme;
    public String title;
    public String brief;
    public String description;
    public int category;
    public String clickId;
    public String landingPage;
    public String trackingUrl;
    public List<String> slides;
    public long completedAt;
    public long expiredAt;
    public Float promotion;
    public List<String> tags;
    public String layout;
    public int videos;
    public String impressLink;
    public int pending;
    public int sequence;
    public long createdAt;
    public String extra;
    public Integer level;
    public Boolean hidden;
    public Long lookback;
    public String remark;
    public Integer taskCompleted;
    public Integer taskThreshold;
    public String prop;
}
