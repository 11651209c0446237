package app.report;

/**
 * One ad placement entry of the embedded SDK's config, handed out by AdManager.createView(id)
 * (null when the SDK has none for that id). key is the ad scene and title the ad unit id that a
 * banner request is made with (VideoFragment reads them as maxAdScene and adId); value is the
 * "min-max" spacing of feed ads, e.g. "3-5".
 */
public class ReportEntry {
    public String key;
    public String value;
    public String title;
    /** Whether the placement's ad may be closed (AdOverlayAttacher shows its close button by it). */
    public Boolean closable;

    public ReportEntry() {
    }

    public ReportEntry(String key, String value, String title) {
        this.key = key;
        this.value = value;
        this.title = title;
    }

    public final String getKey() {
        return key;
    }

    public final String getValue() {
        return value;
    }

    public final String getTitle() {
        return title;
    }

    /** The ad scene of the banner request: the key. */
    public final String getMaxAdScene() {
        return key;
    }

    /** The ad unit id of the banner request: the title. */
    public final String getAdId() {
        return title;
    }

    @Override
    public String toString() {
        return "ReportEntry(key=" + key + ", value=" + value + ", title=" + title + ")";
    }
}
