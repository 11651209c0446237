package nativeads;

/**
 * How a native ad is laid out: the layout to inflate and the ids of the views in it that take the
 * ad's title, body, advertiser, icon, media, options badge and call-to-action button.
 */
public final class AdSlot {
    public final int layoutId;
    public final int titleViewId;
    public final int bodyViewId;
    public final int advertiserViewId;
    public final int iconViewId;
    public final int mediaViewId;
    public final int optionsViewId;
    public final int callToActionViewId;

    public AdSlot(Builder builder) {
        this.layoutId = builder.layoutId;
        this.titleViewId = builder.titleViewId;
        this.bodyViewId = builder.bodyViewId;
        this.advertiserViewId = builder.advertiserViewId;
        this.iconViewId = builder.mainImageViewId;
        this.mediaViewId = builder.mainMediaViewId;
        this.optionsViewId = builder.adOptionsViewId;
        this.callToActionViewId = builder.callToActionViewId;
    }

    /**
     * Collects the ids; a view id left at 0 means the layout has no such view.
     */
    public static final class Builder {
        public final int layoutId;
        public int titleViewId;
        public int bodyViewId;
        public int advertiserViewId;
        public int mainImageViewId;
        public int mainMediaViewId;
        public int adOptionsViewId;
        public int callToActionViewId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }
    }
}
