package app.dispatch;

/** The one earn dialog manager (AdCacheManager): the sync controller whose timing rules it shows. */
public final class EarnDialog {
    public static EarnDialog instance;
    public AutoSyncController holder;
}
