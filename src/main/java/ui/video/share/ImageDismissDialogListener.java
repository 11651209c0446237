/*
 * Throttled click listener for one of the panel's extra icon images. It passes the image to the
 * panel's onExtraClick callback, then dismisses the hosting share dialog if one is set.
 */
package ui.video.share;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import app.ui.view.ThrottledClickListener;

public final class ImageDismissDialogListener extends ThrottledClickListener {
    public final View view;
    public final VideoSharePanel owner;

    @Override
    public final void onClickThrottled(View view) {
        // The stored image, not the clicked argument, is handed on. ReportActionHandler picks its
        // action by comparing this view against the panel's icons.
        ImageView imageView = (ImageView) this.view;
        kotlin.jvm.functions.Function1<View, kotlin.Unit> extraClick = this.owner.getOnExtraClick();
        extraClick.invoke(imageView);
        // Close the hosting share dialog, if there is one.
        DialogFragment dialogFragment = this.owner.shareDialog;
        // instanceof is false for null, so a null shareDialog means no dismissal.
        if (!(dialogFragment instanceof DialogFragment)) {
            dialogFragment = null;
        }
        if (dialogFragment != null) {
            dialogFragment.dismissAllowingStateLoss();
        }
    }

    public ImageDismissDialogListener(ImageView view, VideoSharePanel owner) {
        super(1000);
        this.view = view;
        this.owner = owner;
    }
}
