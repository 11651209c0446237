/*
 * Closes the CommentSheetFragment, allowing state loss, when its throttled click fires. It is
 * built with an image view and the fragment it closes.
 */
package app.video.comment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.view.ThrottledClickListener;

public final class ThrottledDismissClick extends ThrottledClickListener {
    public final View imageView;
    public final CommentSheetFragment dialog;

    @Override
    public final void onClickThrottled(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        this.dialog.dismissAllowingStateLoss();
    }

    public ThrottledDismissClick(AppCompatImageView appCompatImageView, CommentSheetFragment commentSheetFragment) {
        super(1000);
        this.imageView = appCompatImageView;
        this.dialog = commentSheetFragment;
    }
}
