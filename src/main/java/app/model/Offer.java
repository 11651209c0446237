/*
 * Holds one offer, as Gson reads it from JSON (private fields under their SerializedName keys) or
 * as copied from a Builder, together with client-side state: the pending counter, creation time,
 * sequence, level, hidden flag, remark and extra. getTarget parses the landing-page URL, or
 * failing that the tracking URL, into a LandpageParam once and caches it. getOpenType reads its
 * target type, and getTaskId derives a key through TaskKey. merge refreshes this offer from
 * another one that has the same offerId.
 */
package app.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import app.model2.LandpageParam;
import app.model2.Stage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 优惠数据模型
 */
public final class Offer {
    /**
     * Kept in an AtomicInteger so it can be read and set across threads without a lock. merge and
     * setPending change its value rather than replacing the object.
     */
    public AtomicInteger pending;

    /**
     * 创建时间戳
     */
    public long createdAt;

    public int level;

    public String remark;

    public int sequence;

    public String extra;

    public boolean hidden;

    /**
     * Cached parse result filled lazily by getTarget. The Builder and merge can also set it
     * directly.
     */
    public LandpageParam target;

    /**
     * The offer's status, priority, rank and weight as the offer JSON carries them (Gson fills them
     * by name); app.ui.SdkHelper.toJsonString hands them on to the page.
     */
    public int status;
    public int priority;
    public int rank;
    public int weight;

    @SerializedName("bundleId")
    private String bundleId;

    @SerializedName("offerId")
    private String offerId;

    @SerializedName("appId")
    private String appId;

    @SerializedName("appName")
    private String appName;

    @SerializedName("icon")
    private String icon;

    @SerializedName("theme")
    private String theme;

    @SerializedName("title")
    private String title;

    @SerializedName("brief")
    private String brief;

    @SerializedName("description")
    private String description;

    @SerializedName("clickId")
    private String clickId;

    @SerializedName("landingPage")
    private String landingPage;

    /**
     * The JSON key spells "URL" in capitals, which differs from the field name.
     */
    @SerializedName("trackingURL")
    private String trackingUrl;

    @SerializedName("slide")
    private List<String> slides;

    /**
     * Read from the JSON key "completed", so the field name does not match the key. The same holds
     * for expiredAt and "expired".
     */
    @SerializedName("completed")
    private long completedAt;

    @SerializedName("expired")
    private long expiredAt;

    /**
     * Boxed, and set to 1.0 by the no-arg constructor, so JSON without "promotion" keeps 1.0. Gson
     * uses the no-arg constructor when one exists.
     */
    @SerializedName("promotion")
    private Float promotion;

    @SerializedName("tags")
    private List<String> tags;

    @SerializedName("stages")
    private List<Stage> stages;

    @SerializedName("layout")
    private String layout;

    @SerializedName("videos")
    private int videos;

    @SerializedName("impressLink")
    private String impressLink;

    @SerializedName("prop")
    private String prop;

    /**
     * Boxed, so an absent "lookback" stays null rather than 0.
     */
    @SerializedName("lookback")
    private Long lookback;

    @SerializedName("category")
    private int category;

    /**
     * Boxed, so a missing count stays null and can be told apart from 0. taskThreshold works the
     * same way.
     */
    @SerializedName("taskCompleted")
    private Integer taskCompleted;

    @SerializedName("taskThreshold")
    private Integer taskThreshold;

    /**
     * 构造函数
     * 初始化挂起计数、当前时间戳和默认值
     */
    public Offer() {
        this.pending = new AtomicInteger(0);
        // This is the local construction time, not a value from JSON. merge can later overwrite it
        // with the other offer's time.
        this.createdAt = System.currentTimeMillis();
        this.promotion = 1.0f;
        this.category = 0;
    }

    /**
     * 获取着陆页URL
     * 如果着陆页URL为空，则返回跟踪URL
     *
     * @return 返回有效的着陆页URL地址
     */
    public final String getLandingUrl() {
        // TextUtils.isEmpty treats null and "" alike. For example, landingPage "" with trackingUrl
        // "t" gives "t".
        return TextUtils.isEmpty(this.landingPage) ? this.trackingUrl : this.landingPage;
    }

    /**
     * 合并优惠信息
     * offerId 为空或相同时，将另一个优惠对象的数据合并到当前对象中
     *
     * @param offer 要合并的优惠对象
     */
    public final void merge(final Offer offer) {
        // A null offer, or one with an empty offerId, is ignored. The offer is accepted when this
        // offerId is empty or equal to the other's. offerId, bundleId, slides, extra, status,
        // priority, rank and weight are not copied and keep their current values.
        if (offer != null && !TextUtils.isEmpty(offer.offerId)) {
            if (TextUtils.isEmpty(this.offerId) || this.offerId.equals(offer.offerId)) {
                this.appId = offer.appId;
                this.appName = offer.appName;
                this.icon = offer.icon;
                this.theme = offer.theme;
                this.title = offer.title;
                this.brief = offer.brief;
                this.description = offer.description;
                this.category = offer.category;
                this.clickId = offer.clickId;
                this.landingPage = offer.landingPage;
                this.trackingUrl = offer.trackingUrl;
                // The other offer's cached LandpageParam replaces this one, even when it is null,
                // so getTarget parses again in that case.
                this.target = offer.target;
                this.completedAt = offer.completedAt;
                this.expiredAt = offer.expiredAt;
                this.promotion = offer.promotion;
                this.tags = offer.tags;
                // A null stages list becomes an empty list, so getStages after a merge never
                // returns null.
                this.stages = offer.stages == null ? new ArrayList<>() : offer.stages;
                this.layout = offer.layout;
                this.videos = offer.videos;
                this.impressLink = offer.impressLink;
                this.prop = offer.prop;
                this.lookback = offer.lookback;

                this.sequence = offer.sequence;
                this.createdAt = offer.createdAt;
                this.level = offer.level;
                this.hidden = offer.hidden;
                this.remark = offer.remark;

                this.taskCompleted = offer.taskCompleted;
                this.taskThreshold = offer.taskThreshold;
                // Only the number is copied into this offer's own AtomicInteger, so the two
                // counters stay separate afterwards.
                this.pending.set(offer.getPending());
            }
        }
    }

    /**
     * 获取目标页面参数
     * 先解析着陆页URL，失败时再解析跟踪URL
     *
     * @return 返回LandpageParam对象
     */
    public final LandpageParam getTarget() {
        // Each call after a successful parse returns the cached object. If both URLs fail to
        // parse, target stays null and the next call parses again.
        if (this.target != null) {
            return this.target;
        }
        this.target = LandpageParam.parse(this.landingPage);

        if (this.target == null) {
            this.target = LandpageParam.parse(this.trackingUrl);
        }
        return this.target;
    }

    /**
     * 获取显示标题
     * 优先返回标题，如果标题为空则返回应用名称
     *
     * @return 返回用于显示的标题文本
     */
    /** How the offer opens: the target type of its landing page (LandpageParam.targetType), 0 when it has none. */
    public final int getOpenType() {
        LandpageParam target = getTarget();
        return target == null ? 0 : target.targetType;
    }

    /**
     * Uses appName when title is null or empty. For example, title "" with appName "Foo" gives
     * "Foo".
     */
    public final String getDisplayTitle() {
        return TextUtils.isEmpty(this.title) ? this.appName : this.title;
    }

    /**
     * Unlike the no-arg constructor, this one sets no defaults: createdAt is whatever the Builder
     * holds (0 if unset), and promotion is null if unset. status, priority, rank and weight stay
     * 0.
     */
    public Offer(Builder builder) {
        this.bundleId = builder.bundleId;
        this.offerId = builder.offerId;
        this.appId = builder.appId;
        this.appName = builder.appName;
        this.icon = builder.icon;
        this.theme = builder.theme;
        this.title = builder.title;
        this.brief = builder.brief;
        this.description = builder.description;
        this.category = builder.category;
        this.clickId = builder.clickId;
        this.landingPage = builder.landingPage;
        this.trackingUrl = builder.trackingUrl;
        this.slides = builder.slides;
        this.completedAt = builder.completedAt;
        this.expiredAt = builder.expiredAt;
        this.promotion = builder.promotion;
        this.target = builder.target;
        this.tags = builder.tags;
        this.stages = builder.stages;
        this.layout = builder.layout;
        this.videos = builder.videos;
        this.impressLink = builder.impressLink;
        this.prop = builder.prop;
        this.lookback = builder.lookback;

        // A new AtomicInteger is made from the Builder's plain int, so each offer owns its own
        // counter.
        this.pending = new AtomicInteger(builder.pending);
        this.sequence = builder.sequence;
        this.createdAt = builder.createdAt;
        this.extra = builder.extra;
        this.level = builder.level;
        this.hidden = builder.hidden;
        this.remark = builder.remark;

        this.taskCompleted = builder.taskCompleted;
        this.taskThreshold = builder.taskThreshold;
    }

    public final String getTrackingUrl() {
        return this.trackingUrl;
    }

    public final int getVideos() {
        return this.videos;
    }

    public final void setPending(int state) {
        this.pending.set(state);
    }

    public final void setVideos(int count) {
        this.videos = count;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getAppName() {
        return this.appName;
    }

    public final String getBrief() {
        return this.brief;
    }

    public final String getBundleId() {
        return this.bundleId;
    }

    public final int getCategory() {
        return this.category;
    }

    public final String getClickId() {
        return this.clickId;
    }

    public final long getCompletedAt() {
        return this.completedAt;
    }

    public final String getDescription() {
        return this.description;
    }

    public final long getExpiredAt() {
        return this.expiredAt;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getImpressLink() {
        return this.impressLink;
    }

    public final String getLandingPage() {
        return this.landingPage;
    }

    public final String getLayout() {
        return this.layout;
    }

    public final Long getLookback() {
        return this.lookback;
    }

    public final String getOfferId() {
        return this.offerId;
    }

    /** The task id this offer is stored under (task_info.task_id, as EventRecordStore writes it). */
    public final String getTaskId() {
        // Returns null when TaskKey.fromTask yields no key. Otherwise it returns that key's string
        // form.
        app.model2.TaskKey key = app.model2.TaskKey.fromTask(this);
        return key == null ? null : key.toString();
    }

    public final Float getPromotion() {
        return this.promotion;
    }

    public final String getProp() {
        return this.prop;
    }

    public final List<String> getSlides() {
        return this.slides;
    }

    public final List<Stage> getStages() {
        return this.stages;
    }

    public final List<String> getTags() {
        return this.tags;
    }

    public final Integer getTaskCompleted() {
        return this.taskCompleted;
    }

    public final int getPending() {
        return this.pending.get();
    }

    public final Integer getTaskThreshold() {
        return this.taskThreshold;
    }

    public final String getTheme() {
        return this.theme;
    }

    /**
     * Offer构建器
     */
    public static final class Builder {
        /**
         * The Builder has public fields and no setters. It mirrors Offer's data, with pending as a
         * plain int that the constructor wraps.
         */
        public String bundleId;

        public String offerId;

        public String appId;

        public String appName;

        public String icon;

        public String theme;

        public String title;

        public String brief;

        public String description;

        public String clickId;

        public String landingPage;

        public String trackingUrl;

        public List<String> slides;

        public List<String> tags;

        public List<Stage> stages;

        public String layout;

        public String impressLink;

        public String remark;

        public String extra;

        public String prop;

        public long completedAt;

        public long expiredAt;

        /**
         * 创建时间戳
         */
        public long createdAt;

        public Long lookback;

        public int videos;

        public int pending;

        public int sequence;

        public int level;

        public int category;

        public Integer taskCompleted;

        public Integer taskThreshold;

        /**
         * There is no default here, so an Offer built without setting promotion has a null
         * promotion, unlike one made with the no-arg constructor.
         */
        public Float promotion;

        public boolean hidden;

        public LandpageParam target;
    }
}
