package app.video.fullscreen;

import android.view.View;
import android.widget.ImageView;

import app.adposition.ReportImageView;
import app.galdevel.VideoEvent;
import app.ui.view.ThrottledClickListener;
import cache.AppUtils;

public final class ReportOrBlockClickListener extends ThrottledClickListener {
    public final View targetView;
    public final VideoActionOverlay holder;

    /**
     * Tracks "reportOrBlockOutside" and then dispatches ClickReportEvent for getVideoItemData();
     * taps forwarded by ForwardClickToReportIcon also arrive here when this listener is set on the
     * report icon.
     */
    @Override
    public final void onClickThrottled(View view) {

        ImageView imageView = (ImageView) this.targetView;
        AppUtils.trackEvent(this.holder.getVideoItemData(), "reportOrBlockOutside", null, null, 6);
        this.holder.getViewModel().dispatchIntent(new VideoEvent.ClickReportEvent(this.holder.getVideoItemData()));

    }

    public ReportOrBlockClickListener(ReportImageView view, VideoActionOverlay holder) {
        super(1000);
        this.targetView = view;
        this.holder = holder;
    }
}
