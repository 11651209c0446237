/*
 * On a throttled tap of the send button, dispatches a phone check. The check is built from the
 * trimmed input plus the country code and code currently stored in the phone view model's
 * repository.
 */
package app.login.signin;

import android.view.View;
import app.invite.LoadingButton;
import app.ui.view.ThrottledClickListener;
import kotlin.text.StringsKt;

public final class SendCodeClickListener extends ThrottledClickListener {
    public final View button;
    public final SignUpInputPhoneFragment fragment;

    public SendCodeClickListener(LoadingButton button, SignUpInputPhoneFragment fragment) {
        // 1000 is passed to the throttling base class as its interval.
        super(1000);
        this.button = button;
        this.fragment = fragment;

    }

    @Override
    public final void onClickThrottled(View view) {
        // Trimming means leading and trailing spaces never reach the check, so " 555 " goes out as
        // "555"; the repository values are read at tap time.
        fragment.getPhoneViewModel().dispatchIntent(
                new PhoneSignInAction.CheckPhone(
                        StringsKt.trim(String.valueOf(
                                fragment.getPhoneInput().getText()
                        )).toString(),
                        fragment.getPhoneViewModel().repository.getCountryCode(),
                        String.valueOf(fragment.getPhoneViewModel().repository.getCode())
                )
        );
    }
}
