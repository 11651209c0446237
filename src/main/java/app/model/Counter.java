package app.model;

/**
 * 计数器数据模型
 */
public final class Counter {
    /**
     * 计数值
     */
    public int count;

    /**
     * 从 Builder 实例初始化 Counter 对象
     *
     * @param builder Counter 构建器实例
     */
    public Counter(Builder builder) {
        this.count = builder.count;
    }

    /**
     * Counter构建器
     */
    public static final class Builder {
        /**
         * 计数值
         */
        public int count;
    }
}
