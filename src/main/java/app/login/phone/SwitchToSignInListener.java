/*
 * Button actions for a guidelines dialog shown during phone signup. Confirming opens the number
 * sign-in activity through the fragment's result launcher, prefilled with the entered phone,
 * country and area. Either choice closes the dialog.
 */
package app.login.phone;

import android.content.Intent;
import app.signin.SignInData;
import com.albevo.music.modules.login.signin.SignInInputNumberActivity;
import ui.dialog.MusicGuidelinesDialog;

public final class SwitchToSignInListener implements MusicGuidelinesDialog.ActionListener {
    public final String areaNumber;
    public final String countryCode;
    public final String phoneNum;
    public final SignUpInputPhoneFragment fragment;
    public final MusicGuidelinesDialog dialog;

    public SwitchToSignInListener(String phoneNum, String countryCode, String areaNumber, SignUpInputPhoneFragment fragment, MusicGuidelinesDialog dialog) {
        this.phoneNum = phoneNum;
        this.countryCode = countryCode;
        this.areaNumber = areaNumber;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onSure() {
        // Packs "mobile", null, the three number parts and the value 2 into the data, which is
        // then put on the intent under the "SignInDielectric" key.
        SignInData signInData = new SignInData("mobile", null, this.phoneNum, this.countryCode, this.areaNumber, 2);
        Intent intent = new Intent(this.fragment.requireContext(), SignInInputNumberActivity.class);
        intent.putExtra("SignInDielectric", signInData);
        this.fragment.pickerLauncher.launch(intent);
        // Dismissing with state loss allowed avoids an exception if the fragment state has already
        // been saved.
        this.dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onCancel() {
        this.dialog.dismissAllowingStateLoss();
    }
}
