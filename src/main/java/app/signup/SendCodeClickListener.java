/*
 * Handles taps on the send-code button. It dispatches a VerifyEmail intent with the trimmed input,
 * then records an analytics click event. The base ThrottledClickListener receives 1000 at
 * construction.
 */
package app.signup;

import android.view.View;

import app.invite.LoadingButton;
import app.tracking2.AnalyticsTracker;
import app.ui.view.ThrottledClickListener;

import org.json.JSONObject;

public final class SendCodeClickListener extends ThrottledClickListener {
    public final View binding;
    public final SignUpFragment fragment;

    public SendCodeClickListener(LoadingButton loadingButton, SignUpFragment signUpFragment) {
        super(1000);
        this.binding = loadingButton;
        this.fragment = signUpFragment;
    }

    @Override
    public final void onClickThrottled(View view) {
        try {
            LoadingButton loadingButton = (LoadingButton) this.binding;
            SignUpFragment signUpFragment = this.fragment;
            signUpFragment.getViewModel().dispatchIntent(new EmailIntent.VerifyEmail(String.valueOf(this.fragment.getEmailInput().getText()).trim()));
            JSONObject jSONObject = new JSONObject();
            jSONObject.putOpt("page_title", "sign_phoneOrEmail");
            jSONObject.putOpt("channel", "email");
            // The remarks field records the raw text as typed, without the trim that was applied
            // to the intent.
            jSONObject.putOpt("remarks", String.valueOf(this.fragment.getEmailInput().getText()));
            jSONObject.putOpt("element_name", "sendCode");
            AnalyticsTracker.queue.track("element_click", jSONObject);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
