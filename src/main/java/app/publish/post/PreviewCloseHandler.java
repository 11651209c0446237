/*
 * Closes the post preview screen when its root layout is clicked. The click goes through the
 * throttled click base with the same 1000 setting as the post screen handlers.
 */
package app.publish.post;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.albevo.music.modules.publish.post.VideoPostPreviewActivity;

import app.ui.view.ThrottledClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewCloseHandler extends ThrottledClickListener {

    public final VideoPostPreviewActivity activity;

    public final View view;

    public PreviewCloseHandler(ConstraintLayout constraintLayout, VideoPostPreviewActivity videoPostPreviewActivity) {
        super(1000);
        this.view = constraintLayout;
        this.activity = videoPostPreviewActivity;
    }

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The activity is finished directly; no result is set for the screen that opened it.
        this.activity.finish();
    }
}
