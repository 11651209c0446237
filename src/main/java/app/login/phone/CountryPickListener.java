package app.login.phone;

import android.widget.TextView;
import model.CountryCodeModel;
import app.login.signup.CountryCodeDialogFragment;
import app.login.signup.CountryCodeSelectListener;

/**
 * Applies a country chosen in the dialog to both the view model and the area label.
 */
public final class CountryPickListener implements CountryCodeSelectListener {
    public final CountryCodeDialogFragment $this_apply;
    public final SignUpInputPhoneFragment this$0;

    public CountryPickListener(SignUpInputPhoneFragment signUpInputPhoneFragment, CountryCodeDialogFragment countryCodeDialogFragment) {
        this.this$0 = signUpInputPhoneFragment;
        this.$this_apply = countryCodeDialogFragment;
    }

    @Override
    public void onCountryCodeSelected(CountryCodeModel countryCodeModel) {
        SignupViewModel viewModel = this.this$0.getViewModel();
        // Stored first, so the next send-code click validates and sends with this country.
        viewModel.selectedCountry = countryCodeModel;
        ((TextView) this.this$0.getAreaCodeText()).setText(countryCodeModel.getCountryCode() + " +" + countryCodeModel.getCode());
        this.$this_apply.dismissAllowingStateLoss();
    }
}
