package app.login.phone;

import android.text.style.ClickableSpan;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrivacyClickHandler extends Lambda<Unit> implements Function1<ClickableSpan, Unit> {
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
