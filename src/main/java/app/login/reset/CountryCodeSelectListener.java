/*
 * Applies a picked country code to the reset-phone screen. It stores the model on the activity's
 * SignInPhoneViewModel, shows it in the area-code view and then dismisses the dialog that reported
 * the choice.
 */
package app.login.reset;

import android.widget.TextView;

import app.login.signup.CountryCodeDialogFragment;

import com.albevo.music.modules.login.reset.ResetPhoneActivity;
import model.CountryCodeModel;
import org.jetbrains.annotations.NotNull;

public final class CountryCodeSelectListener implements app.login.signup.CountryCodeSelectListener {

    public final ResetPhoneActivity activity;
    public final CountryCodeDialogFragment dialog;

    @Override
    public final void onCountryCodeSelected(@NotNull CountryCodeModel model) {
        ResetPhoneActivity resetActivity = activity;
        SignInPhoneViewModel viewModel = resetActivity.getViewModel();
        // Later phone checks read this field for the length rule and for the codes sent with
        // CheckPhone.
        viewModel.countryCodeModel = model;
        activity.getAreaCodeView().setText(model.getCountryCode() + " +" + model.getCode());
        dialog.dismissAllowingStateLoss();
    }

    public CountryCodeSelectListener(ResetPhoneActivity activity, CountryCodeDialogFragment dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
