/*
 * Control surface for one video player: muting, data binding, play, stop, seek and reset, with a
 * readable and settable PlayerState. It also gives access to the VodPlayerController, the
 * TXCloudVideoView and the current item's VideoItemData.
 */
package app.player;

import app.content.model.VideoItemData;

import com.tencent.rtmp.ui.TXCloudVideoView;

import video.player.VodPlayerController;

public interface PlayerControl<Player extends PlayerHost<?>, PlayerView, Data> {

    void setMuted(boolean muted);

    void setData(Data data);

    PlayerState getState();

    void setState(PlayerState value);

    VodPlayerController getSource();

    TXCloudVideoView getVideoView();

    void play();

    void stop();

    void seek(int seek);

    void reset();

    VideoItemData getStatistics();
}
