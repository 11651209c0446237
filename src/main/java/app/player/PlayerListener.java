/*
 * Callback for a player's state changes, view events and new data.
 */
package app.player;

import app.video.fullscreen.VideoPlayerView;

public interface PlayerListener<Data> {
    void onState(PlayerState playerState);

    void onEvent(VideoPlayerView view);

    void onData(Data data);
}
