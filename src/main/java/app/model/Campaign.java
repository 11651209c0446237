/*
 * Plain campaign record filled field by field from its Builder. The caller sets the Builder's
 * public fields directly, and only name, label and config have getters. config can be replaced
 * later with setConfig.
 */
package app.model;

/**
 * 活动数据模型
 */
public final class Campaign {
    public Levels config;
    public String description;
    public String label;
    public String name;
    public boolean active;
    public boolean sticky;
    public boolean archived;
    public String source;

    /**
     * 从Builder实例初始化Campaign对象
     *
     * @param builder Campaign构建器实例
     */
    public Campaign(Builder builder) {
        this.name = builder.name;
        this.active = builder.active;
        this.description = builder.description;
        this.label = builder.label;
        this.config = builder.config;
        this.sticky = builder.sticky;
        this.source = builder.source;
        this.archived = builder.archived;
    }

    /**
     * 获取活动名称
     *
     * @return 返回活动名称
     */
    public final String getName() {
        return this.name;
    }

    /**
     * 获取活动标签
     *
     * @return 返回活动标签
     */
    public final String getLabel() {
        return this.label;
    }

    /**
     * 获取活动配置信息
     *
     * @return 返回 Levels 对象
     */
    public final Levels getConfig() {
        return this.config;
    }

    /**
     * 设置活动配置信息
     *
     * @param config Levels 对象
     */
    public final void setConfig(Levels config) {
        // Any Levels is accepted, including null, and nothing else is updated.
        this.config = config;
    }

    /**
     * Campaign构建器
     */
    public static final class Builder {
        /**
         * 活动配置对象
         */
        public Levels config;

        /**
         * 活动描述
         */
        public String description;

        /**
         * 活动标签
         */
        public String label;

        /**
         * 活动名称
         */
        public String name;

        /**
         * The Builder has no setters. Fields that are never set stay false or null.
         */
        public boolean active;

        public boolean sticky;

        public boolean archived;

        public String source;
    }
}
