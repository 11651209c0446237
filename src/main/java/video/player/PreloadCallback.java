/*
 * Listener for one preload started by BaseVideoPlayerView.reset. On success it records the item's
 * play url in the shared preloadedVideos list so later resets skip it; on failure it stops the
 * task by its id.
 */
package video.player;

import android.content.Context;

import app.content.model.VideoItemData;
import app.media.VideoItemUtils;

import com.tencent.rtmp.downloader.ITXVodPreloadListener;
import com.tencent.rtmp.downloader.TXVodPreloadManager;

public final class PreloadCallback implements ITXVodPreloadListener {
    
    public final VideoItemData videoItem;
    public final Context appContext;
    
    public PreloadCallback(Context context, VideoItemData videoStatistics) {
        this.videoItem = videoStatistics;
        appContext = context;
    }
    
    @Override
    public final void onComplete(int taskId, String url) {
        // Records the url taken from the item, not the url argument passed to this callback.
        VodPlayerController.preloadedVideos.add(VideoItemUtils.getPlayUrl(videoItem));
    }
    
    @Override
    public final void onError(int taskId, String url, int error, String message) {
        TXVodPreloadManager.getInstance(appContext).stopPreload(taskId);
    }
}
