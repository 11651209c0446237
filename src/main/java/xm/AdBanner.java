/*
 * An immutable ad banner built from a mutable Builder. The constructor copies the builder's six
 * fields once, so setting builder fields afterwards does not change a banner already built.
 */
package xm;

/** The banner of the SDK's ad config. */
public final class AdBanner {
    public final String title;
    public final String subtitle;
    public final String imageUrl;
    public final String linkUrl;
    public final String trackUrl;
    public final String label;

    public AdBanner(Builder builder) {
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.imageUrl = builder.imageUrl;
        this.linkUrl = builder.linkUrl;
        this.trackUrl = builder.trackUrl;
        this.label = builder.label;
    }

    /**
     * Every field starts null, and any field left unset stays null in the banner.
     */
    public static final class Builder {
        public String title;
        public String subtitle;
        public String imageUrl;
        public String linkUrl;
        public String trackUrl;
        public String label;
    }
}
