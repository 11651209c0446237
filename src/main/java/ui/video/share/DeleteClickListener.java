/*
 * Handles a throttled tap on the delete button. It reports a "delete" element click on the view
 * model and builds a confirmation dialog from four localized strings. It then attaches a
 * DeleteConfirmListener, shows the dialog and dismisses the share dialog that hosted the button.
 * Deletion itself happens only if the user confirms, inside DeleteConfirmListener.
 */
package ui.video.share;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import app.ui.view.ThrottledClickListener;
import app.video2.VideoBaseItemViewModel;
import com.albevo.music.modules.video.impl.R$string;
import com.albevo.music.modules.video.impl.ui.flavor.vi.VideoItemViewModel2;
import ui.dialog.MusicGuidelinesDialog;

public final class DeleteClickListener extends ThrottledClickListener {
    public final View view;
    public final VideoActionsLayout owner;

    @Override
    public final void onClickThrottled(View view) {
        VideoItemViewModel2 videoItemViewModel2 = this.owner.viewModel;
        VideoBaseItemViewModel.reportElementClick(videoItemViewModel2, "delete");
        VideoSharePanel videoSharePanel = this.owner;
        String string = videoSharePanel.fragment.getString(R$string.music_video_delete_title);
        String string2 = videoSharePanel.fragment.getString(R$string.music_video_delete_desc);
        String string3 = videoSharePanel.fragment.getString(R$string.music_video_delete_sure);
        String string4 = videoSharePanel.fragment.getString(R$string.music_video_delete_cancel);
        // Ask for confirmation before the video is deleted.
        MusicGuidelinesDialog musicGuidelinesDialog = MusicGuidelinesDialog.Factory.newInstance(string, string2, string3, string4);
        // The listener keeps the dialog so it can later reach the view model through the dialog's
        // parent fragment and dismiss the dialog.
        MusicGuidelinesDialog.ActionListener actionListener = new DeleteConfirmListener(musicGuidelinesDialog);
        musicGuidelinesDialog.listener = actionListener;
        // Showing it with the panel fragment's child fragment manager makes that fragment the
        // dialog's parent, which DeleteConfirmListener needs for requireParentFragment. The class
        // name is the tag.
        musicGuidelinesDialog.show(videoSharePanel.fragment.getChildFragmentManager(), MusicGuidelinesDialog.class.getName());
        // Close the hosting share dialog, if there is one.
        DialogFragment dialogFragment = this.owner.shareDialog;
        // instanceof is false for null, so a null shareDialog leads to no dismissal below.
        if (!(dialogFragment instanceof DialogFragment)) {
            dialogFragment = null;
        }
        if (dialogFragment != null) {
            // Allowing state loss avoids an IllegalStateException when the host's state has
            // already been saved.
            dialogFragment.dismissAllowingStateLoss();
        }
    }

    public DeleteClickListener(ImageView view, VideoActionsLayout owner) {
        super(1000);
        this.view = view;
        this.owner = owner;
    }
}
