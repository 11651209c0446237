/*
 * Like button handler: it logs a tracking event, then dispatches a like click, wrapped in
 * NeedLoginIntentEvent, to the view model.
 */
package app.ui.factory;

import android.view.View;
import android.widget.TextView;

import app.content.model.VideoItemData;
import app.di.AppHelper;
import app.galdevel.VideoEvent;
import app.ui.view.ThrottledClickListener;
import app.video.list.VideoListKt;
import cache.AppUtils;

public final class LikeClickListener extends ThrottledClickListener {
    public final View targetView;
    public final VideoControlView2 controlView;

    @Override
    public void onClickThrottled(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        VideoItemData videoItemData2 = controlView.getVideoItemData2();
        // The event name reflects the action about to happen: an already liked item logs
        // "cancelLike", otherwise "like". The same ClickLikeEvent is dispatched either way.
        String eventName = AppUtils.isLiked(controlView.getVideoItemData2()) ? "cancelLike" : "like";
        String pageTitle = VideoListKt.getPageTitle(controlView);
        // The login state is logged as its String.valueOf text.
        String valueOf = String.valueOf(AppHelper.getLoginState());
        AppUtils.trackEvent(videoItemData2, eventName, pageTitle, valueOf, 0);
        controlView.getViewModel().dispatchIntent(new VideoEvent.NeedLoginIntentEvent(new VideoEvent.ClickLikeEvent(controlView.getVideoItemData2())));
    }

    public LikeClickListener(TextView textView, VideoControlView2 videoControlView2) {
        super(1000);
        targetView = textView;
        controlView = videoControlView2;
    }
}
