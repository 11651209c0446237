/*
 * Handles throttled taps on the reset-password confirm button. It clears the previous error
 * display, shows loading on the button and sends the entered password to the ResetEmailViewModel
 * as a ResetPasswordRequest.
 */
package app.login.reset;

import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.errortip.PasswordInputView;
import app.invite.LoadingButton;
import app.ui.view.ThrottledClickListener;
import app.ui.view.ViewExtKt;
import com.albevo.music.modules.login.reset.ResetInputPasswordActivity;

public final class ResetPasswordNextClickListener extends ThrottledClickListener {
    public final View target;
    public final ResetInputPasswordActivity activity;

    public ResetPasswordNextClickListener(LoadingButton loadingButton, ResetInputPasswordActivity resetInputPasswordActivity) {
        // Passes 1000 to the throttling base class, as the email Next button does.
        super(1000);
        this.target = loadingButton;
        this.activity = resetInputPasswordActivity;
    }

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        LoadingButton confirmButton = (LoadingButton) this.target;
        ResetInputPasswordActivity resetInputPasswordActivity = this.activity;
        // The error tip, loading state and background are reset before dispatching, so a new
        // attempt starts without the last failure's styling.
        ViewExtKt.setVisibilityState(resetInputPasswordActivity.getErrorTip(), false, false);
        resetInputPasswordActivity.getConfirmButton().setLoading(true);
        PasswordInputView passwordInput = resetInputPasswordActivity.getPasswordInput();
        Object background = resetInputPasswordActivity.normalBackground.getValue();
        passwordInput.setBackground((Drawable) background);
        // The cast requires the activity's view model to be a ResetEmailViewModel; any other type
        // fails with ClassCastException.
        ResetEmailViewModel viewModel = (ResetEmailViewModel) resetInputPasswordActivity.viewModel.getValue();
        String password = resetInputPasswordActivity.getPasswordInput().getPassword();
        viewModel.dispatchIntent(new ResetPasswordIntent.ResetPasswordRequest(password));
    }
}
