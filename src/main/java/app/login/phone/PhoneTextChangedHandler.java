/*
 * Runs after each edit of the phone field. It enables the send code button only when the text has
 * non-blank content. When the field is fully empty, it also hides the agreement view and restores
 * the light divider background.
 */
package app.login.phone;

import android.text.Editable;
import kotlin.jvm.internal.Lambda;
import app.ui.view.ViewExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class PhoneTextChangedHandler extends Lambda<Unit> implements Function1<Editable, Unit> {
    public final SignUpInputPhoneFragment fragment;

    public PhoneTextChangedHandler(SignUpInputPhoneFragment signUpInputPhoneFragment) {
        super(1);
        this.fragment = signUpInputPhoneFragment;
    }

    @Override
    public Unit invoke(Editable editable) {
        // The trimmed check implies the length check; e.g. "   " has length 3 but trims to length
        // 0, so the button stays disabled.
        this.fragment.getSendCodeButton().setEnabled(String.valueOf(this.fragment.getPhoneEditText().getText()).length() > 0 && StringsKt.trim(String.valueOf(this.fragment.getPhoneEditText().getText())).toString().length() > 0);
        if (String.valueOf(this.fragment.getPhoneEditText().getText()).length() == 0) {
            ViewExtKt.setVisibilityState(this.fragment.getAgreementView(), false, false);
            this.fragment.getContentLayout().setBackground(this.fragment.getLightDividerBackground());
        }
        return Unit.INSTANCE;
    }
}
