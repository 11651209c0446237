/*
 * Click handler for the share sheet's close image. It passes 1000 to ThrottledClickListener and
 * closes the dialog with dismissAllowingStateLoss, so dismissing does not throw after the host's
 * state has been saved.
 */
package share;

import android.view.View;
import android.widget.ImageView;

import app.ui.view.ThrottledClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener extends ThrottledClickListener {
    public final View imageView;
    public final ShareSheetDialog dialog;

    public DismissClickListener(ImageView imageView, ShareSheetDialog shareSheetDialog) {
        super(1000);
        this.imageView = imageView;
        this.dialog = shareSheetDialog;
    }

    @Override // app.ui.view.ThrottledClickListener
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.dialog.dismissAllowingStateLoss();
    }
}
