package app.model;

/**
 * 链接数据模型
 */
public final class Links {
    public String scheme;

    public String host;

    public String path;

    public String query;

    /** The record form of a link event (app.ads8.MessageRouter): event name, value and extra text. */
    public String name;

    public String value;

    public String extra;
}
