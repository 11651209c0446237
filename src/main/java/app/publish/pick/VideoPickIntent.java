/*
 * Intents the pick screen sends to load more videos or to refresh; neither overrides equals, so
 * the view model matches only these INSTANCE objects.
 */
package app.publish.pick;

import dialog.MVIIntent;

public abstract class VideoPickIntent implements MVIIntent {

    public static final class LoadIntent extends VideoPickIntent {
        public static final LoadIntent INSTANCE = new LoadIntent();
    }

    public static final class RefreshIntent extends VideoPickIntent {
        public static final RefreshIntent INSTANCE = new RefreshIntent();
    }
}
