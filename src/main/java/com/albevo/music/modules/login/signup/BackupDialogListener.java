/*
 * Handles the buttons of the dialog the birthday step shows on back press: confirming logs an
 * element_click event and closes only the dialog, while cancelling finishes the activity.
 */
package com.albevo.music.modules.login.signup;

import app.tracking2.AnalyticsTracker;
import org.json.JSONObject;

import ui.dialog.MusicGuidelinesDialog;

public final class BackupDialogListener implements MusicGuidelinesDialog.ActionListener {
    public final MusicGuidelinesDialog dialog;
    public final SignUpCreateBirthdayActivity activity;

    public BackupDialogListener(MusicGuidelinesDialog dialog, SignUpCreateBirthdayActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onSure() {
        JSONObject params = androidx.constraintlayout.core.a_2.j("page_title", "signUp", "element_name",
                "checkBirthday");
        AnalyticsTracker.queue.track("element_click", params);
        // Dismisses even if the activity's state is already saved, where a plain dismiss would
        // throw.
        this.dialog.dismissAllowingStateLoss();
    }

    @Override
    public final void onCancel() {
        this.activity.finish();
    }
}
