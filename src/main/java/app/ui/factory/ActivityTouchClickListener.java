/*
 * Click listener that only records the current time as the user's last action on a
 * VideoControlView2, so taps on a topic progress view count as user activity.
 */
package app.ui.factory;

import android.view.View;

import app.adposition.TopicProgressView;
import app.ui.view.ThrottledClickListener;

public final class ActivityTouchClickListener extends ThrottledClickListener {
    public final View targetView;
    public final VideoControlView2 controlView;

    @Override
    public void onClickThrottled(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // Stores wall-clock milliseconds; nothing else about the controls changes on this click.
        controlView.lastUserActionTime = System.currentTimeMillis();
    }

    public ActivityTouchClickListener(TopicProgressView topicProgressView, VideoControlView2 videoControlView2) {
        super(1000);
        targetView = topicProgressView;
        controlView = videoControlView2;
    }
}
