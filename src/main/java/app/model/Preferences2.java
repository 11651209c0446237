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
}
