/*
 * Image tap handler whose effect depends on the player state: in PreparedState it marks user
 * activity and mutes playback, in IdleState it sends a play request through the view model, and in
 * other states the tap does nothing.
 */
package app.ui.factory;

import android.view.View;
import android.widget.ImageView;

import app.player.PlayerState;
import app.galdevel.VideoEvent;
import app.ui.view.ThrottledClickListener;

public final class VipClickListener extends ThrottledClickListener {
    public final View targetView;
    public final VideoControlView2 controlView;

    @Override
    public void onClickThrottled(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        VideoControlView2 videoControlView2 = controlView;
        PlayerState playerState = videoControlView2.playState;
        // Only the PreparedState branch updates lastUserActionTime; the idle branch dispatches
        // ClickPlayEvent without touching it.
        if (playerState instanceof PlayerState.PreparedState) {
            videoControlView2.lastUserActionTime = System.currentTimeMillis();
            controlView.setMuted(true);
        } else if (playerState instanceof PlayerState.IdleState) {
            videoControlView2.getViewModel().dispatchIntent(new VideoEvent.ClickPlayEvent(controlView.getVideoItemData2()));
        }
    }

    public VipClickListener(ImageView imageView, VideoControlView2 videoControlView2) {
        super(1000);
        targetView = imageView;
        controlView = videoControlView2;
    }
}
