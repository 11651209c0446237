/*
 * Handles the two buttons of a MusicGuidelinesDialog on the reset-phone screen. Confirming starts
 * SignUpCreateBirthdayActivity through the activity's result launcher, with a SignUpInfo built
 * from the captured phone, country code and area number. Cancelling only closes the dialog. Both
 * paths use dismissAllowingStateLoss, so dismissing does not throw if the activity has already
 * saved its state.
 */
package app.login.reset;

import android.content.Intent;

import app.login.signup.SignUpInfo;
import com.albevo.music.modules.login.reset.ResetPhoneActivity;
import com.albevo.music.modules.login.signup.SignUpCreateBirthdayActivity;
import ui.dialog.MusicGuidelinesDialog;

public final class PhoneSignUpDialogListener implements MusicGuidelinesDialog.ActionListener {

    public final ResetPhoneActivity activity;
    public final String phone;
    public final String countryCode;
    public final String areaNumber;
    public final MusicGuidelinesDialog dialog;

    @Override
    public final void onSure() {
        Intent intent = new Intent(activity, SignUpCreateBirthdayActivity.class);
        SignUpInfo signUpInfo = new SignUpInfo("mobile", null, phone, countryCode, areaNumber, 453);
        intent.putExtra("SignUpDielectric", signUpInfo);
        intent.putExtra("SignUpDielectric", signUpInfo);
        // Launching through resultLauncher routes the sign-up result back to the activity's
        // registered callback.
        activity.resultLauncher.launch(intent);
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public final void onCancel() {
        dialog.dismissAllowingStateLoss();
    }

    public PhoneSignUpDialogListener(ResetPhoneActivity activity, String phone, String countryCode, String areaNumber, MusicGuidelinesDialog dialog) {
        this.activity = activity;
        this.phone = phone;
        this.countryCode = countryCode;
        this.areaNumber = areaNumber;
        this.dialog = dialog;
    }
}
