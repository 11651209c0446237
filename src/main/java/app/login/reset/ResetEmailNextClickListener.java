/*
 * Handles throttled taps on the reset-email Next button by reading the typed address and
 * dispatching a VerifyEmailIntent to the screen's SignResetEmailViewModel.
 */
package app.login.reset;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.invite.LoadingButton;
import app.ui.view.ThrottledClickListener;
import com.albevo.music.modules.login.reset.ResetEmailActivity;

public final class ResetEmailNextClickListener extends ThrottledClickListener {
    public final View binding;
    public final ResetEmailActivity activity;

    public ResetEmailNextClickListener(LoadingButton loadingButton, ResetEmailActivity resetEmailActivity) {
        // Passes 1000 to the throttling base class; taps reach onClickThrottled only as that base
        // class allows.
        super(1000);
        this.binding = loadingButton;
        this.activity = resetEmailActivity;
    }

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        LoadingButton sendOtpBtn = (LoadingButton) this.binding;
        ResetEmailActivity activity = this.activity;
        ((SignResetEmailViewModel) activity.getViewModel()).dispatchIntent(new SignResetEmailIntent.VerifyEmailIntent(String.valueOf(this.activity.getInputView().getText())));
    }
}
