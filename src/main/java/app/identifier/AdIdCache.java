package app.identifier;

public final class AdIdCache {
    public static AdIdCache instance;
    public static String id = "";
}
