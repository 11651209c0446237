/*
 * Holds a session token copied from its Builder when constructed. The token stays null if the
 * Builder's token was never set.
 */
package app.model;

import java.util.HashMap;

/**
 * 会话数据模型
 */
public final class Session {
    /**
     * 会话令牌
     */
    public String token;

    /**
     * 从Builder实例初始化Session对象
     *
     * @param builder Session构建器实例
     */
    public Session(Builder builder) {
        this.token = builder.token;
        HashMap headers = builder.headers;
    }

    /**
     * Session构建器
     */
    public static final class Builder {
        /**
         * 会话令牌
         */
        public String token;

        public HashMap headers;
    }
}
