package app.model;

/**
 * 链接数据模型
 */
public final class Links {
    public String scheme;

    public String host;

    public String path;

    public String query;
}
