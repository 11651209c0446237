/*
 * Holds a static instance slot and an ItemSyncManager config reference, neither of which is set
 * here.
 */
package app.ads8;

public final class ConfigHolder {

    public static ConfigHolder instance;
    public ItemSyncManager config;
}
