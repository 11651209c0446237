package app.videofeed;

/**
 * Marker payloads that VideoItemDiffCallback returns for partial updates. Each subclass is used
 * through its single INSTANCE, and receivers tell them apart with instanceof.
 */
public abstract class VideoDiffPayload {

    public static final class PayloadCoverChanged extends VideoDiffPayload {
        public static final PayloadCoverChanged INSTANCE = new PayloadCoverChanged();
    }

    public static final class PayloadTitleChanged extends VideoDiffPayload {
        public static final PayloadTitleChanged INSTANCE = new PayloadTitleChanged();
    }

    public static final class PayloadMediaChanged extends VideoDiffPayload {
        public static final PayloadMediaChanged INSTANCE = new PayloadMediaChanged();
    }

    /**
     * Returned when the publisher uid differs.
     */
    public static final class PayloadRebind extends VideoDiffPayload {
        public static final PayloadRebind INSTANCE = new PayloadRebind();
    }
}
