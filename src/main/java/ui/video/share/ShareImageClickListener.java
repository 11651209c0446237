/*
 * Handles a throttled tap on the download icon. It calls onDownloadClick(true) on the view model,
 * then dismisses the hosting share dialog when one is set.
 */
package ui.video.share;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import app.ui.view.ThrottledClickListener;
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2;

public final class ShareImageClickListener extends ThrottledClickListener {
    public final View view;
    public final VideoActionsLayout owner;

    @Override
    public final void onClickThrottled(View view) {
        VideoItemViewModel2 videoItemViewModel2 = this.owner.viewModel;
        // The download is requested before the dialog is closed, so it runs even if dismissal
        // happens immediately.
        videoItemViewModel2.onDownloadClick(true);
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

    public ShareImageClickListener(ImageView view, VideoActionsLayout owner) {
        super(1000);
        this.view = view;
        this.owner = owner;
    }
}
