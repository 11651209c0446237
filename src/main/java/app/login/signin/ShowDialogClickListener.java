package app.login.signin;

import android.view.View;
import android.widget.TextView;

import app.ui.view.ThrottledClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.login.signup.CountryCodeDialogFragment;

/**
 * Click listener that builds a new CountryCodeDialogFragment on each click that passes the
 * throttling base. It sets the dialog's select listener to a SignInCountryCodeSelectListener for
 * the host fragment and that dialog, then shows the dialog in the host's child fragment manager,
 * tagged with the dialog class name.
 */
public final class ShowDialogClickListener extends ThrottledClickListener {
    public final View view;
    public final SignUpInputPhoneFragment2 host;

    public ShowDialogClickListener(TextView textView, SignUpInputPhoneFragment2 signUpInputPhoneFragment2) {
        super(1000);
        this.view = textView;
        this.host = signUpInputPhoneFragment2;
    }

    @Override
    public final void onClickThrottled(View clickedView) {
        Intrinsics.checkNotNullParameter(clickedView, "view");
        TextView textView = (TextView) this.view;
        CountryCodeDialogFragment countryCodeDialogFragment = new CountryCodeDialogFragment();
        // The select listener is assigned before show, so it is already in place when a country
        // code can be picked.
        countryCodeDialogFragment.selectListener = new SignInCountryCodeSelectListener(this.host, countryCodeDialogFragment);
        countryCodeDialogFragment.show(this.host.getChildFragmentManager(), CountryCodeDialogFragment.class.getName());
    }
}
