package app.login.phone;

import android.text.style.ClickableSpan;
import app.crypto.Intrinsics;
import app.crypto.Lambda;
import base.Unit;
import functions.Function1;

public final class PrivacyClickHandler extends Lambda implements Function1<ClickableSpan, Unit> {
    public final SignupViewModel $this_run;

    public PrivacyClickHandler(SignupViewModel signupViewModel) {
        super(1);
        this.$this_run = signupViewModel;
    }

    /**
     * A click on the privacy span sends the privacy link as an effect through the captured view
     * model.
     */
    public Unit invoke(ClickableSpan clickableSpan) {
        Intrinsics.checkNotNullParameter(clickableSpan, "it");
        this.$this_run.sendEffect(PrivacyUrlProvider.INSTANCE);
        return Unit.INSTANCE;
    }
}
