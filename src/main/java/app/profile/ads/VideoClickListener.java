/*
 * Relays a throttled tap on a video cell to the holder's onItemClick. It passes the video captured
 * when the listener was created, so the adapter's click channel receives that exact item.
 */
package app.profile.ads;

import android.view.View;

import app.content.model.VideoItemData;
import app.ui.view.ThrottledClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class VideoClickListener extends ThrottledClickListener {
    public final ProfileVideoAdapter.VideoViewHolder callback;

    public final VideoItemData video;
    public final View view;

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The clicked view is only null-checked; the stored video decides what gets reported.
        this.callback.onItemClick.invoke(this.video);
    }

    public VideoClickListener(View view, ProfileVideoAdapter.VideoViewHolder videoViewHolder, VideoItemData videoItemData) {
        super(1000);
        this.view = view;
        this.callback = videoViewHolder;
        this.video = videoItemData;
    }
}
