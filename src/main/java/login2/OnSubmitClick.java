package login2;

import android.view.View;

import app.invite.LoadingButton;
import app.ui.view.ThrottledClickListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Submit button handler that dispatches VerifyEmail.
 */
public final class OnSubmitClick extends ThrottledClickListener {

    public final View target;
    public final LoginFragment fragment;

    @Override
    public final void onClickThrottled(View view) {
        // The edit text is trimmed, as the button is enabled on trimmed text.
        // The input view text is sent as is.
        Intrinsics.checkNotNullParameter(view, "view");
        ((LoginViewModel) this.fragment.getViewModel()).dispatchIntent(new SignInAction.VerifyEmail(String.valueOf(this.fragment.getInputEditText().getText()).trim(), this.fragment.getInputView().getText()));
    }

    public OnSubmitClick(LoadingButton view, LoginFragment loginFragment) {
        // 1000 is the throttle value passed to ThrottledClickListener.
        super(1000);
        this.target = view;
        this.fragment = loginFragment;
    }
}
