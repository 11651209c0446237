/*
 * Reacts to the two buttons of a guidelines dialog shown for an email address. Cancel only
 * dismisses the dialog. Confirm starts the sign-in screen for that address through the fragment's
 * loginLauncher, then dismisses the dialog.
 */
package app.signup;

import android.content.Intent;

import app.signin.SignInData;
import com.albevo.music.modules.login.signin.SignInInputNumberActivity;
import ui.dialog.MusicGuidelinesDialog;

public final class SignInDialogListener implements MusicGuidelinesDialog.ActionListener {
    public final MusicGuidelinesDialog dialog;
    public final String email;
    public final SignUpFragment fragment;

    public SignInDialogListener(String email, SignUpFragment signUpFragment, MusicGuidelinesDialog musicGuidelinesDialog) {
        this.email = email;
        this.fragment = signUpFragment;
        this.dialog = musicGuidelinesDialog;
    }

    @Override
    public final void onCancel() {
        // dismissAllowingStateLoss lets the dialog close even after the fragment's state has been
        // saved, where a plain dismiss would throw.
        this.dialog.dismissAllowingStateLoss();
    }

    @Override
    public final void onSure() {
        SignInData signInData = new SignInData("email", this.email, null, null, null, 28);
        SignUpFragment signUpFragment = this.fragment;
        // requireContext throws if the fragment is no longer attached, so this must run while the
        // fragment is attached. The launch happens before the dialog is dismissed.
        Intent intent = new Intent(signUpFragment.requireContext(), SignInInputNumberActivity.class);
        intent.putExtra("SignInDielectric", signInData);
        signUpFragment.loginLauncher.launch(intent);
        this.dialog.dismissAllowingStateLoss();
    }
}
