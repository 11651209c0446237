package login2;

import android.view.View;

import app.invite.LoadingButton;
import app.ui.view.ThrottledClickListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Submit button handler that dispatches VerifyEmail.
 */
public final class OnSubmitClick extends ThrottledClickListener {

    public final View $this_onClick;
    public final LoginFragment this$0;

    @Override
    public final void onClickThrottled(View view) {
        // The edit text is trimmed, as the button is enabled on trimmed text.
        // The input view text is sent as is.
        Intrinsics.checkNotNullParameter(view, "view");
        ((LoginViewModel) this.this$0.getViewModel()).dispatchIntent(new SignInAction.VerifyEmail(String.valueOf(this.this$0.getInputEditText().getText()).trim(), this.this$0.getInputView().getText()));
    }

    public OnSubmitClick(LoadingButton view, LoginFragment loginFragment) {
        // 1000 is the throttle value passed to ThrottledClickListener.
        super(1000);
        this.$this_onClick = view;
        this.this$0 = loginFragment;
    }
}
