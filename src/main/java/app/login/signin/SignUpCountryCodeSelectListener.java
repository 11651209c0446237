/*
 * Handles a pick in the sign-up country dialog. It puts the model into the phone view model's
 * repository, which SendCodeClickListener reads on the next tap, and mirrors it on the shared view
 * model. It then updates the label and closes the dialog.
 */
package app.login.signin;

import app.login.signup.CountryCodeDialogFragment;
import app.login.signup.CountryCodeSelectListener;
import model.CountryCodeModel;

public final class SignUpCountryCodeSelectListener implements CountryCodeSelectListener {
    public final SignUpInputPhoneFragment fragment;
    public final CountryCodeDialogFragment dialog;

    public SignUpCountryCodeSelectListener(
            SignUpInputPhoneFragment fragment,
            CountryCodeDialogFragment dialog
    ) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onCountryCodeSelected(CountryCodeModel countryCodeModel) {
        fragment.getPhoneViewModel().repository = countryCodeModel;
        // The label shows the country code, a space, a plus and the numeric code, for example "US
        // +1".
        fragment.getAreaCodeView().setText(countryCodeModel.getCountryCode() + " +" + countryCodeModel.getCode());
        fragment.getSharedViewModel().countryCode = countryCodeModel;
        dialog.dismissAllowingStateLoss();
    }
}
