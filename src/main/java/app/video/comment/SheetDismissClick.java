/*
 * Closes the sheet, allowing state loss, when its throttled click fires. VideoCommentSheet
 * attaches it to the empty tap area above the comment input.
 */
package app.video.comment;

import android.view.View;

import app.ui.view.ThrottledClickListener;

public final class SheetDismissClick extends ThrottledClickListener {
    public final View view;
    public final VideoCommentSheet sheet;

    public SheetDismissClick(View view, VideoCommentSheet videoCommentSheet) {
        super(1000);
        this.view = view;
        this.sheet = videoCommentSheet;
    }

    @Override
    public final void onClickThrottled(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        this.sheet.dismissAllowingStateLoss();
    }
}
