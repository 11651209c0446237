/*
 * Opens the country-code picker when the area-code text is tapped. The chosen country is routed
 * back to the sign-up phone fragment through a select listener, which also closes the dialog.
 */
package app.login.signin;

import android.view.View;
import android.widget.TextView;
import app.login.signup.CountryCodeDialogFragment;
import app.ui.view.ThrottledClickListener;

public final class CountryCodeClickListener extends ThrottledClickListener {
    public final View view;
    public final SignUpInputPhoneFragment fragment;

    public CountryCodeClickListener(TextView textView, SignUpInputPhoneFragment fragment) {
        // The base class receives 1000 as its throttle interval.
        super(1000);
        this.view = textView;
        this.fragment = fragment;
    }

    @Override
    public final void onClickThrottled(View view) {
        CountryCodeDialogFragment dialog = new CountryCodeDialogFragment();
        // The select listener gets the dialog itself so it can dismiss it once a country is
        // picked.
        dialog.selectListener = new SignUpCountryCodeSelectListener(this.fragment, dialog);
        // Shown through the fragment's child manager and tagged with the dialog's class name.
        dialog.show(this.fragment.getChildFragmentManager(), CountryCodeDialogFragment.class.getName());
    }
}
