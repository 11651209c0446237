/*
 * Handles the two buttons of the media-permission dialog. Cancel dismisses the dialog and closes
 * the picker. Confirm either opens this app's system settings page or asks for the permissions
 * again, depending on goSetting.
 */
package com.albevo.music.modules.publish.pick;

import android.content.Intent;
import android.net.Uri;

import ui.dialog.MusicGuidelinesDialog;

public final class VideoPickActivity$PermissionDialogListener implements MusicGuidelinesDialog.ActionListener {
    public final VideoPickActivity activity;
    public final MusicGuidelinesDialog dialog;
    public final boolean goSetting;

    public VideoPickActivity$PermissionDialogListener(MusicGuidelinesDialog dialog, boolean goSetting, VideoPickActivity activity) {
        this.dialog = dialog;
        this.goSetting = goSetting;
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
        this.dialog.dismissAllowingStateLoss();
        this.activity.finish();
    }

    @Override
    public final void onSure() {
        this.dialog.dismissAllowingStateLoss();
        if (this.goSetting) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.parse("package:" + this.activity.getPackageName()));
            // Request code 17 is the value that VideoPickActivity.onActivityResult checks for
            // before it asks for permissions again.
            this.activity.startActivityForResult(intent, 17);
            return;
        }
        this.activity.requestMediaPermission();
    }
}
