/*
 * When run, starts playback of the page at the center of the adapter's list; the adapter posts it
 * after an item removal.
 */
package app.video.fullscreen;

import app.video.list.VideoListKt;

public final class FeedScrollRunnable implements Runnable {
    public final VideoFeedAdapter adapter;

    public FeedScrollRunnable(VideoFeedAdapter videoFeedAdapter) {
        this.adapter = videoFeedAdapter;
    }

    @Override
    public final void run() {
        VideoListKt.playCenterItem(this.adapter.recyclerView);
    }
}
