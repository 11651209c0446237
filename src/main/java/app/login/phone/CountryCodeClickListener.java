/*
 * Opens a country code picker when the area code view on the phone signup screen is tapped. It
 * also wires the picker's selection back to that screen through a CountryPickListener. The
 * listener keeps both the tapped view and the fragment that owns the dialog.
 */
package app.login.phone;

import android.view.View;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;
import app.ui.view.ThrottledClickListener;
import app.login.signup.CountryCodeDialogFragment;

public final class CountryCodeClickListener extends ThrottledClickListener {
    public final View target;
    public final SignUpInputPhoneFragment fragment;

    public CountryCodeClickListener(TextView textView, SignUpInputPhoneFragment signUpInputPhoneFragment) {
        super(1000);
        this.target = textView;
        this.fragment = signUpInputPhoneFragment;
    }

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        CountryCodeDialogFragment countryCodeDialogFragment = new CountryCodeDialogFragment();
        SignUpInputPhoneFragment signUpInputPhoneFragment = this.fragment;
        // The picker gets its listener before show, so it already has it when it appears. The
        // listener also gets the dialog, so it can dismiss the dialog after a pick.
        countryCodeDialogFragment.selectListener = new CountryPickListener(signUpInputPhoneFragment, countryCodeDialogFragment);
        countryCodeDialogFragment.show(signUpInputPhoneFragment.getChildFragmentManager(), CountryCodeDialogFragment.class.getName());
    }
}
