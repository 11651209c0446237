/*
 * Reacts to the two buttons of a MusicGuidelinesDialog shown from the reset-email screen.
 * Confirming starts email sign-up at the birthday step with the entered account, and cancelling
 * just closes the dialog.
 */
package app.login.reset;

import android.content.Intent;

import com.albevo.music.modules.login.reset.ResetEmailActivity;
import com.albevo.music.modules.login.signup.SignUpCreateBirthdayActivity;
import app.login.signup.SignUpInfo;
import ui.dialog.MusicGuidelinesDialog;

public final class ResetEmailDialogCallback implements MusicGuidelinesDialog.ActionListener {
    public final String account;
    public final ResetEmailActivity activity;
    public final MusicGuidelinesDialog dialog;

    public ResetEmailDialogCallback(String string, ResetEmailActivity resetEmailActivity, MusicGuidelinesDialog musicGuidelinesDialog) {
        this.account = string;
        this.activity = resetEmailActivity;
        this.dialog = musicGuidelinesDialog;
    }

    @Override
    public final void onSure() {
        // Sign-up starts with type "email" and the account string. The other SignUpInfo values are
        // null, apart from the final argument 505, which is passed as-is.
        SignUpInfo info = new SignUpInfo("email", this.account, null, null, null, 505);
        Intent signUpPwdIntent = new Intent(this.activity, SignUpCreateBirthdayActivity.class);
        signUpPwdIntent.putExtra("SignUpDielectric",info);
        this.activity.activityLauncher.launch(signUpPwdIntent);
        // The dialog is closed only after the launch has been requested.
        this.dialog.dismissAllowingStateLoss();
    }

    @Override
    public final void onCancel() {
        this.dialog.dismissAllowingStateLoss();
    }
}
