/*
 * Player control typed to VodPlayerController, TXCloudVideoView and VideoItemData, plus Tencent's
 * play-event listener.
 */
package video.player;

import app.content.model.VideoItemData;
import app.player.PlayerControl;

import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.ui.TXCloudVideoView;

public interface VodPlayerView extends PlayerControl<VodPlayerController, TXCloudVideoView, VideoItemData>, ITXVodPlayListener {
}
