package media;

/** One media item to keep: where it is and its MIME type (app.ads4.DispatchTask kind 3). */
public final class MediaInfo {
    public final String uri;
    public final String mimeType;

    public MediaInfo(String uri, String mimeType) {
        this.uri = uri;
        this.mimeType = mimeType;
    }
}
