package app.model2;

import android.text.TextUtils;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import com.google.gson.annotations.SerializedName;

public final class Stage {
    @SerializedName("stageId")
    private String stageId;
    @SerializedName("brief")
    private String brief;
    @SerializedName("sign")
    private String sign;
    @SerializedName("cash")
    private float cash;
    @SerializedName("coin")
    private float coin;
    @SerializedName("type")
    private int type;
    @SerializedName("issue")
    private int issue;

    @SerializedName("state")
    private String state;

    @SerializedName("prop")
    private String prop;

    @SerializedName("stageName")
    private String stageName;

    public int sortOrder;

    public String extraData;

    @SerializedName("startedAt")
    private long startedAt;

    @SerializedName("expiredAt")
    private long expiredAt;

    /**
     * Guards state. Both constructors create it, so setState and getState never see null.
     */
    public ReentrantReadWriteLock lock;

    /**
     * 获取标识闯关的唯一id
     *
     * @return Stage id
     */
    public final String getStageId() {
        return this.stageId;
    }

    /**
     * 闯关名字
     *
     * @return Stage name
     */
    public final String getStageName() {
        return this.stageName;
    }

    /**
     * 获取stage的简要说明
     *
     * @return Stage brief
     */
    public final String getBrief() {
        return this.brief;
    }

    /**
     * 获取stage 签名
     *
     * @return Stage sign
     */
    public final String getSign() {
        return this.sign;
    }

    /**
     * 获取cash奖励
     *
     * @return Stage cash
     */
    public final float getCash() {
        return this.cash;
    }

    /**
     * Gets the coin value of the stage
     *
     * @return Stage coin
     */
    public final float getCoin() {
        return this.coin;
    }

    /**
     * Gets the stage type
     *
     * @return Stage type
     */
    public final int getType() {
        return this.type;
    }

    /**
     * Gets issue number to this stage
     *
     * @return issue
     */
    public final int getIssue() {
        return this.issue;
    }

    /**
     * Get prop string to this stage
     *
     * @return prop
     */
    public final String getProp() {
        return this.prop;
    }

    /**
     * Get the stage start time , unit:Seconds
     *
     * @return timestamp to start at
     */
    public final long getStartedAt() {
        return this.startedAt;
    }

    /**
     * Get the stage expired time , unit:Seconds
     *
     * @return timestamp to expire at
     */
    public final long getExpiredAt() {
        return this.expiredAt;
    }

    /** The key a stage is known by: its stage id. */
    public final String getStageKey() {
        return this.stageId;
    }

    /** When the stage starts, in seconds. */
    public final long getDelaySeconds() {
        return this.startedAt;
    }

    /** When the stage expires, in seconds. */
    public final long getExpireSeconds() {
        return this.expiredAt;
    }

    /**
     * 显示名称获取
     *
     * @return stage name, or the stage id when the name is empty
     */
    public final String getDisplayName() {
        if (!TextUtils.isEmpty(this.stageName)) {
            return this.stageName;
        }
        return this.stageId;
    }

    /**
     * 解析阶段的 prop
     *
     * @return parsed prop
     */
    public final TimerConfig parseProp() {
        // A TimerConfig is always returned, never null. Type 1 accepts a plain integer such as
        // "30", falling back to JSON such as {"timer":30}. Type 4 accepts only JSON. Other types,
        // or an empty prop, leave timer at 0.
        final int type = this.type;
        final String prop = this.prop;
        final TimerConfig result = new TimerConfig();
        if (!TextUtils.isEmpty(prop)) {
            if (1 == type) {
                try {
                    result.timer = Integer.parseInt(prop);
                } catch (NumberFormatException ex) {
                    result.parseJson(prop);
                }
            } else if (2 != type && 3 != type) {
                if (4 == type) {
                    result.parseJson(prop);
                }
            }
        }
        return result;
    }

    /**
     * The value is stored as given. Normalisation happens only when it is read.
     */
    public final void setState(final String state) {
        this.lock.writeLock().lock();
        this.state = state;
        this.lock.writeLock().unlock();
    }

    public final String getState() {
        String normalized;

        this.lock.readLock().lock();
        // Unknown or null states read back as "get".
        normalized = StageState.normalize(this.state);
        this.lock.readLock().unlock();

        return normalized;
    }

    public final boolean isActive() {
        // Only type 4 can be active. The times must satisfy 0 ≤ startedAt < expiredAt. Only expiry
        // is compared with the clock, in seconds. For example, startedAt 500, expiredAt 1000 and
        // now at 999 s gives true.
        if (this.type != 4) {
            return false;
        }
        return this.startedAt >= 0L && this.startedAt < this.expiredAt &&
            System.currentTimeMillis() / 1000L <= this.expiredAt && this.expiredAt > 0L;
    }


    /**
     * 是否没有到期时间
     */
    public final boolean isNoExpiry() {
        // Applies to type 1 only. Any expiredAt of 0 or below means no expiry.
        final int type = this.type;
        if (type != 1) {
            return false;
        }
        return this.expiredAt <= 0L;
    }

    public Stage() {
        this.lock = new ReentrantReadWriteLock();
    }

    /**
     * Copies every field from params, including a state that has not been normalised.
     */
    public Stage(final Stage.StageParams params) {
        this.stageId = params.stageId;
        this.brief = params.brief;
        this.sign = params.sign;
        this.cash = params.cash;
        this.coin = params.coin;
        this.type = params.type;
        this.issue = params.issue;
        this.state = params.state;
        this.prop = params.prop;
        this.stageName = params.stageName;
        this.sortOrder = params.sortOrder;
        this.extraData = params.extraData;
        this.startedAt = params.startedAt;
        this.expiredAt = params.expiredAt;
        this.lock = new ReentrantReadWriteLock();
    }

    public static final class StageParams {
        public String stageId;
        public String brief;
        public String sign;
        public float cash;
        public float coin;
        public int type;
        public int issue;
        public String state;
        public String prop;
        public String stageName;
        public int sortOrder;
        public String extraData;
        public long startedAt;
        public long expiredAt;
    }
}
