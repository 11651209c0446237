/*
 * Player listener for video items that exposes the VodPlayerView it drives.
 */
package video.player;

import app.content.model.VideoItemData;
import app.player.PlayerListener;

public interface VodPlayerHost extends PlayerListener<VideoItemData> {
    VodPlayerView getVideoPlayer();
}
