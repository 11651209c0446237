/*
 * Follow button handler: it logs a "follow" tracking event for the current video, then dispatches
 * a follow click to the view model.
 */
package app.ui.factory;

import android.view.View;
import android.widget.TextView;

import app.content.model.VideoItemData;
import app.galdevel.VideoEvent;
import app.ui.view.ThrottledClickListener;
import app.video.list.VideoListKt;
import cache.AppUtils;

public final class FollowClickListener extends ThrottledClickListener {
    public final View targetView;
    public final VideoControlView2 controlView;

    @Override
    public void onClickThrottled(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        VideoItemData videoItemData2 = controlView.getVideoItemData2();
        String pageTitle = VideoListKt.getPageTitle(controlView);
        // The extra tracking field combines the publisher uid, the video code and the view model's
        // channel, with ";" strings between them.
        AppUtils.trackEvent(videoItemData2, "follow", pageTitle,
                androidx.appcompat.widget.l_2.h(controlView.getVideoItemData2().getPublisherUidOrEmpty(), ";",
                        controlView.getVideoItemData2().getCodeOrEmpty(), ";", controlView.getViewModel().getChannel()), 0);
        // The follow event is passed wrapped in NeedLoginIntentEvent rather than dispatched
        // directly.
        controlView.getViewModel().dispatchIntent(new VideoEvent.NeedLoginIntentEvent(new VideoEvent.ClickFollowEvent(controlView.getVideoItemData2())));
    }

    public FollowClickListener(TextView textView, VideoControlView2 videoControlView2) {
        super(1000);
        targetView = textView;
        controlView = videoControlView2;
    }
}
