package app.model;

/**
 * 配置数据模型
 */
public final class Preferences2 {
    public String key;

    public String value;

    public String title;

    public Boolean enabled;

    public Boolean visible;

    public Integer minCount;

    public Integer maxCount;

    /** Size of the ad view (AdManager.getConfigById). */
    public int width;

    public int height;

    public boolean preload;

    public String adType;

    public String extra;

    /** Shows allowed a day (negative: no limit; MaxAdProvider, DailyShowResultHandler). */
    public Integer dailyShowNumb;

    /** Seconds between two shows. */
    public Integer cooldownSeconds;
}
