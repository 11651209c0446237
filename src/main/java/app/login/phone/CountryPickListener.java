/*
 * Handles a pick in the country code dialog. It stores the chosen country on the signup view
 * model, shows it in the area code text, then closes the dialog.
 */
package app.login.phone;

import model.CountryCodeModel;
import app.login.signup.CountryCodeDialogFragment;
import app.login.signup.CountryCodeSelectListener;

public final class CountryPickListener implements CountryCodeSelectListener {
    public final CountryCodeDialogFragment dialog;
    public final SignUpInputPhoneFragment fragment;

    public CountryPickListener(SignUpInputPhoneFragment signUpInputPhoneFragment, CountryCodeDialogFragment countryCodeDialogFragment) {
        this.fragment = signUpInputPhoneFragment;
        this.dialog = countryCodeDialogFragment;
    }

    @Override
    public void onCountryCodeSelected(CountryCodeModel countryCodeModel) {
        SignupViewModel viewModel = this.fragment.getViewModel();
        viewModel.selectedCountry = countryCodeModel;
        // The label is country code, a space, a plus sign, then the dialing code; e.g. a model
        // with country code "GB" and code 44 shows "GB +44".
        this.fragment.getAreaCodeText().setText(countryCodeModel.getCountryCode() + " +" + countryCodeModel.getCode());
        this.dialog.dismissAllowingStateLoss();
    }
}
