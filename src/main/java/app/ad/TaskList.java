package app.ad;

/** A task list of the offer SDK; {@link DownloadItem} is one of its entries to download and show. */
public final class TaskList {

    /** One downloadable entry: where to fetch it and its image. */
    public static final class DownloadItem {
        public String downloadUrl;
        public String imgUrl;

        public final String getDownloadUrl() {
            return downloadUrl;
        }

        public final String getImgUrl() {
            return imgUrl;
        }
    }
}
