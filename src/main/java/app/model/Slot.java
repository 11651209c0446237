package app.model;

/**
 * 插槽数据模型
 */
public final class Slot {
    /**
     * 插槽索引
     */
    public int index;

    /**
     * 从构建器中复制索引值
     *
     * @param builder 插槽构建器实例
     */
    public Slot(final Builder builder) {
        this.index = builder.index;
    }

    /**
     * Slot构建器
     */
    public static final class Builder {
        /**
         * 插槽索引值
         */
        public int index;
    }
}
