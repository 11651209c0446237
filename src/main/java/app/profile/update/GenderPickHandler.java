/*
 * Handles a tap in the gender list. It converts the position to a gender code, dispatches a
 * GenderUpdate intent to the activity's view model, and closes the dialog. Cancelling only closes
 * it.
 */
package app.profile.update;

import com.albevo.music.modules.profile.ui.update.UpdateUserInfoActivity;
import dialog.MviViewModel;
import ui.dialog.ListBottomDialog;

public final class GenderPickHandler implements ListBottomDialog.ListDialogListener {
    public final UpdateUserInfoActivity activity;
    public final ListBottomDialog dialog;

    @Override
    public final void onItemClick(int index) {
        UpdateUserInfoActivity updateUserInfoActivity = this.activity;
        MviViewModel viewModel = updateUserInfoActivity.getViewModel();
        // list positions 0, 1, 2 map to the gender codes 1, 2, 3
        viewModel.dispatchIntent(new UpdateUserInfoIntent.GenderUpdate(index != 0 ? index != 1 ? 3 : 2 : 1));
        this.dialog.dismissAllowingStateLoss();
    }

    public GenderPickHandler(UpdateUserInfoActivity activity, ListBottomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onCancel() {
        this.dialog.dismissAllowingStateLoss();
    }
}
