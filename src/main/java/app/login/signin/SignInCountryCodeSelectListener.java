/*
 * Handles a pick in the sign-in country-code dialog. It stores the chosen model on both the phone
 * and the sign-in view models, shows it in the area-code label, and closes the dialog.
 */
package app.login.signin;

import app.login.signup.CountryCodeDialogFragment;
import app.login.signup.CountryCodeSelectListener;
import model.CountryCodeModel;

public final class SignInCountryCodeSelectListener implements CountryCodeSelectListener {
    public final SignUpInputPhoneFragment2 fragment;
    public final CountryCodeDialogFragment dialog;

    public SignInCountryCodeSelectListener(
            SignUpInputPhoneFragment2 fragment,
            CountryCodeDialogFragment dialog
    ) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onCountryCodeSelected(CountryCodeModel countryCodeModel) {
        fragment.getPhoneViewModel().countryCode = countryCodeModel;
        // The label reads the country code, a space, a plus and the numeric code, for example "US
        // +1".
        fragment.getAreaCodeText().setText(countryCodeModel.getCountryCode() + " +" + countryCodeModel.getCode());
        fragment.getSignInViewModel().countryCode = countryCodeModel;
        // State-loss-tolerant dismissal does not throw if the host has already saved its state.
        dialog.dismissAllowingStateLoss();
    }
}
