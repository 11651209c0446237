/*
 * Handles taps on the password step's continue button. Once the throttle lets a tap through, it
 * clears the screen's error display, shows loading on the next button and sends the typed password
 * to the view model as a CreatePassword intent.
 */
package app.login.signup;

import android.view.View;

import app.invite.LoadingButton;
import app.ui.view.ThrottledClickListener;
import app.ui.view.ViewExtKt;
import com.albevo.music.modules.login.signup.SignUpInputPasswordActivity;

public final class ContinueClickListener extends ThrottledClickListener {

    public final View view;

    public final SignUpInputPasswordActivity activity;

    public ContinueClickListener(LoadingButton loadingButton, SignUpInputPasswordActivity signUpInputPasswordActivity) {
        // Passes 1000 to the throttling base class as its interval, and that class decides when
        // onClickThrottled runs.
        super(1000);
        this.view = loadingButton;
        this.activity = signUpInputPasswordActivity;
    }

    /**
     * 点击事件
     */
    @Override
    public final void onClickThrottled(View view) {
        SignUpInputPasswordActivity signUpInputPasswordActivity = this.activity;
        // The old error is hidden and the normal border restored before dispatching, so a message
        // from an earlier failed attempt is not left on screen while the new request runs.
        ViewExtKt.setVisibilityState(signUpInputPasswordActivity.getErrorView(), false, false);
        signUpInputPasswordActivity.getNextButton().setLoading(true);
        signUpInputPasswordActivity.getPasswordInput().setBackground(signUpInputPasswordActivity.getNormalBorder());
        ((SignUpViewModel) signUpInputPasswordActivity.getViewModel()).dispatchIntent(new CreatePasswordIntent.CreatePassword(signUpInputPasswordActivity.getPasswordInput().getText()));
    }
}
