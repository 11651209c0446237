package app.video.fullscreen;

import android.view.View;

import app.galdevel.VideoEvent;
import app.ui.view.ThrottledClickListener;

public final class ShowUserClickListener extends ThrottledClickListener {
    public final View targetView;
    public final VideoActionOverlay holder;

    /**
     * Dispatches ClickRoseEvent for getVideoItemData() with the flag set to true; no tracking
     * event is sent.
     */
    @Override
    public final void onClickThrottled(View view) {

        this.holder.getViewModel().dispatchIntent(new VideoEvent.ClickRoseEvent(this.holder.getVideoItemData(), true));

    }

    public ShowUserClickListener(View view, VideoActionOverlay holder) {
        super(1000);
        this.targetView = view;
        this.holder = holder;
    }
}
