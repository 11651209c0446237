/*
 * Button handlers for the guidelines dialog shown before phone sign-up. Confirming starts the
 * birthday step with the number details and then closes the dialog; cancelling only closes it.
 */
package app.login.signin;

import android.content.Intent;
import app.login.signup.SignUpInfo;
import com.albevo.music.modules.login.signup.SignUpCreateBirthdayActivity;
import ui.dialog.MusicGuidelinesDialog;

public final class SignUpBirthdayDialogListener implements MusicGuidelinesDialog.ActionListener {
    public final SignUpInputPhoneFragment fragment;
    public final String phoneNum;
    public final String countryCode;
    public final String areaNumber;
    public final MusicGuidelinesDialog dialog;

    public SignUpBirthdayDialogListener(
            SignUpInputPhoneFragment fragment,
            String phoneNum,
            String countryCode,
            String areaNumber,
            MusicGuidelinesDialog dialog
    ) {
        this.fragment = fragment;
        this.phoneNum = phoneNum;
        this.countryCode = countryCode;
        this.areaNumber = areaNumber;
        this.dialog = dialog;
    }

    @Override
    public final void onSure() {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the user confirms.
        Intent intent = new Intent(
                fragment.requireContext(),
                SignUpCreateBirthdayActivity.class
        );
        // 453 is the default-argument mask for the fields not passed here
        SignUpInfo signUpInfo = new SignUpInfo(
                "mobile",
                null,
                phoneNum,
                countryCode,
                areaNumber,
                453
        );
        // The phone, country and area values travel together as one SignUpInfo extra under the
        // "SignUpDielectric" key, with the type "mobile" and a null second argument.
        intent.putExtra("SignUpDielectric", signUpInfo);
        intent.putExtra("SignUpDielectric", signUpInfo);
        // Goes through fragment.resultLauncher, so any result is handled by the callback that
        // launcher was registered with.
        fragment.resultLauncher.launch(intent);
        // Closed only after launching, with state-loss-tolerant dismissal so it does not throw if
        // state has already been saved.
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public final void onCancel() {
        dialog.dismissAllowingStateLoss();
    }
}
