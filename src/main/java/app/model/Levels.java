package app.model;

/**
 * 等级数据模型
 */
public final class Levels {
    /**
     * 最大值
     */
    public int maxValue;

    /**
     * 最小值
     */
    public int minValue;

    /**
     * 低水位线
     */
    public int lowWater;

    /**
     * 高水位线
     */
    public int highWater;

    /**
     * 限制值
     */
    public int limit;

    /**
     * 从 Builder 实例初始化 Levels 对象
     *
     * @param builder Levels 构建器实例
     */
    public Levels(final Builder builder) {
        this.minValue = builder.minValue;
        this.maxValue = builder.maxValue;
        this.lowWater = builder.lowWater;
        this.highWater = builder.highWater;
        this.limit = builder.limit;
    }

    /**
     * Levels构建器
     */
    public static final class Builder {
        /**
         * 限制值
         */
        public int limit;

        /**
         * 最大值
         */
        public int maxValue;

        /**
         * 最小值
         */
        public int minValue;

        /**
         * 低水位线
         */
        public int lowWater;

        /**
         * 高水位线
         */
        public int highWater;

        /**
         * 创建 Levels 实例
         *
         * @return 返回构建的 Levels 对象实例
         */
        public Levels build() {
            return new Levels(this);
        }

        /**
         * 设置低水位线
         *
         * @param value 低水位线数值
         */
        public void setLowWater(int value) {
            this.lowWater = value;
        }

        /**
         * 设置高水位线
         *
         * @param value 高水位线数值
         */
        public void setHighWater(int value) {
            this.highWater = value;
        }

        /**
         * 设置最小值
         *
         * @param value 最小值数值
         */
        public void setMinValue(int value) {
            this.minValue = value;
        }

        /**
         * 设置限制值
         *
         * @param value 限制值数值
         */
        public void setLimit(int value) {
            this.limit = value;
        }

        /**
         * 设置最大值
         *
         * @param value 最大值数值
         */
        public void setMaxValue(int value) {
            this.maxValue = value;
        }
    }
}
