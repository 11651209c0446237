/*
 * Configuration block for an EditTextWatcher that installs PhoneTextChangedHandler as its
 * after-text-changed callback. This ties the phone field's edits to the fragment's button and
 * agreement views.
 */
package app.login.phone;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.view.EditTextWatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhoneTextWatcherInstaller extends Lambda<Unit> implements Function1<EditTextWatcher, Unit> {
    public final SignUpInputPhoneFragment fragment;

    public PhoneTextWatcherInstaller(SignUpInputPhoneFragment signUpInputPhoneFragment) {
        super(1);
        this.fragment = signUpInputPhoneFragment;
    }

    @Override
    public Unit invoke(EditTextWatcher editTextWatcher) {
        Intrinsics.checkNotNullParameter(editTextWatcher, "$this$textChangedListener");
        // Each call makes a new handler, bound to this same fragment.
        editTextWatcher.afterTextChangedListener = new PhoneTextChangedHandler(this.fragment);
        return Unit.INSTANCE;
    }
}
