/*
 * Listener for the avatar-source bottom sheet. Position 0 launches a camera permission request
 * through the activity's permissionLauncher. Position 1 routes to /image/pick with need_crop set
 * and request code 102. Any other position does nothing.
 */
package app.profile.update;

import app.router.UriRouterHolder;
import com.albevo.music.modules.profile.ui.update.UpdateUserInfoActivity;
import mi.RouteBuilder;
import ui.dialog.ListBottomDialog;

public final class CameraPickHandler implements ListBottomDialog.ListDialogListener {
    public final UpdateUserInfoActivity activity;
    public final ListBottomDialog dialog;

    // 0 takes a photo (asks for the camera permission first), 1 picks an image to crop
    @Override
    public final void onItemClick(int index) {
        if (index != 0) {
            if (index == 1) {
                RouteBuilder builder = new RouteBuilder(this.activity, "/image/pick");
                builder.putExtra(102, "com.sankuai.waimai.router.activity.request_code");
                builder.putExtra(Boolean.TRUE, "need_crop");
                UriRouterHolder.getRouter().open(builder);
            }
        } else {
            this.activity.permissionLauncher.launch(new String[]{"android.permission.CAMERA"});
        }
        // Runs after every index, including unknown ones, so the sheet closes after any tap.
        this.dialog.dismissAllowingStateLoss();
    }

    public CameraPickHandler(UpdateUserInfoActivity activity, ListBottomDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onCancel() {
        // Cancelling only closes the sheet and starts nothing.
        this.dialog.dismissAllowingStateLoss();
    }
}
