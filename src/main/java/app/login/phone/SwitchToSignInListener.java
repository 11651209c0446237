package app.login.phone;

import android.content.Intent;
import app.signin.SignInData;
import com.albevo.music.modules.login.signin.SignInInputNumberActivity;
import ui.dialog.MusicGuidelinesDialog;

/**
 * Both actions dismiss the dialog. Only onSure opens the sign-in screen, carrying the number,
 * country and area entered here.
 */
public final class SwitchToSignInListener implements MusicGuidelinesDialog.ActionListener {
    public final String $areaNumber;
    public final String $countryCode;
    public final String $phoneNum;
    public final SignUpInputPhoneFragment this$0;
    public final MusicGuidelinesDialog this_apply;

    public SwitchToSignInListener(String str, String str2, String str3, SignUpInputPhoneFragment signUpInputPhoneFragment, MusicGuidelinesDialog musicGuidelinesDialog) {
        this.$phoneNum = str;
        this.$countryCode = str2;
        this.$areaNumber = str3;
        this.this$0 = signUpInputPhoneFragment;
        this.this_apply = musicGuidelinesDialog;
    }

    @Override
    public void onSure() {
        // "mobile", null and 2 are passed to SignInData exactly as they are.
        SignInData signInData = new SignInData("mobile", null, this.$phoneNum, this.$countryCode, this.$areaNumber, 2);
        // requireContext throws if the fragment is no longer attached when the button is pressed.
        Intent intent = new Intent(this.this$0.requireContext(), SignInInputNumberActivity.class);
        intent.putExtra("SignInDielectric", signInData);
        this.this$0.pickerLauncher.launch(intent);
        // Closes the dialog even after the host has saved its state, which would otherwise raise
        // an exception.
        this.this_apply.dismissAllowingStateLoss();
    }

    @Override
    public void onCancel() {
        this.this_apply.dismissAllowingStateLoss();
    }
}
