package app.model;

/**
 * 占位符类
 */
public final class Placeholder {

    /**
     * Placeholder 构建器
     */
    public static final class Builder {
    }

    /**
     * 构造函数
     *
     * @param builder Builder 实例
     */
    public Placeholder(Builder builder) {
    }
}
