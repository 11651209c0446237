/*
 * Handles the two buttons of the block confirmation dialog. It holds the profile fragment and the
 * dialog it was attached to, so either button can close that same dialog.
 */
package profile.other;

import ui.dialog.MusicGuidelinesDialog;

public final class BlockDialogCallback implements MusicGuidelinesDialog.ActionListener {
    public final OtherProfileFragment fragment;
    public final MusicGuidelinesDialog dialog;

    @Override
    public final void onSure() {
        OtherProfileFragment otherProfileFragment = this.fragment;
        // The view model gets the dismiss intent before the dialog closes;
        // dismissAllowingStateLoss avoids the exception a normal dismiss throws after state is
        // saved.
        otherProfileFragment.getViewModel().dispatchIntent(ProfileOtherAction.DismissAction.INSTANCE);
        this.dialog.dismissAllowingStateLoss();
    }

    public BlockDialogCallback(OtherProfileFragment otherProfileFragment, MusicGuidelinesDialog musicGuidelinesDialog) {
        this.fragment = otherProfileFragment;
        this.dialog = musicGuidelinesDialog;
    }

    @Override
    public final void onCancel() {
        // Cancel only closes the dialog and sends nothing to the view model.
        this.dialog.dismissAllowingStateLoss();
    }
}
