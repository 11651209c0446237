package app.video.fullscreen;

import app.video.list.VideoListKt;

/**
 * Posted after a removal animation to play whichever page is now centred.
 */
public final class FeedScrollRunnable implements Runnable {
    public final VideoFeedAdapter this$0;

    public FeedScrollRunnable(VideoFeedAdapter videoFeedAdapter) {
        this.this$0 = videoFeedAdapter;
    }

    @Override
    public final void run() {
        VideoListKt.playCenterItem(this.this$0.recyclerView);
    }
}
