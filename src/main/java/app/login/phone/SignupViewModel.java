/*
 * Phone signup view model that turns each intent into a coroutine or an effect and remembers the
 * country the user picked. Init, PrepareCountryCode, SendCode and CheckPhone each get their own
 * branch, and intents of any other type are ignored. CheckPhone is the only intent checked on the
 * calling thread.
 */
package app.login.phone;

import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import app.login.repo.PublishDefaults;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;
import model.CountryCodeModel;
import kotlin.text.StringsKt;

public final class SignupViewModel extends MviViewModel {
    /**
     * Starts at a default country model, which CountryPickListener replaces; SendCodeClickListener
     * reads it to build a CheckPhone intent.
     */
    public CountryCodeModel selectedCountry = PublishDefaults.service;

    @Override
    public final MviState createInitialState() {
        return new SignupState(PhoneInputState.Initial.instance);
    }

    @Override
    public final void handleIntent(MVIIntent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (intent instanceof PhoneSignupIntent.Init) {
            // Coroutines run in the view model scope, so they are cancelled when the view model is
            // cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrepareDataLambda(this, null));
        } else if (intent instanceof PhoneSignupIntent.PrepareCountryCode) {
            String countryCode = ((PhoneSignupIntent.PrepareCountryCode) intent).countryCode;
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CountryCodeFlow(this, countryCode, null));
        } else if (intent instanceof PhoneSignupIntent.SendCode) {
            PhoneSignupIntent.SendCode sendCode = (PhoneSignupIntent.SendCode) intent;
            String phoneNum = sendCode.phoneNum;
            String countryCode = sendCode.countryCode;
            String areaNumber = sendCode.areaNumber;
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendCodeLambda(phoneNum, areaNumber, this, countryCode, null));
        } else if (intent instanceof PhoneSignupIntent.CheckPhone) {
            PhoneSignupIntent.CheckPhone checkPhone = (PhoneSignupIntent.CheckPhone) intent;
            String phoneNum = checkPhone.phoneNum;
            String countryCode = checkPhone.countryCode;
            String areaNumber = checkPhone.areaNumber;
            // The Empty effect goes out before validation, so every check starts with a blank
            // effect even when it then fails.
            sendEffect(EmptyEffectProvider.INSTANCE);
            // Length is measured on the trimmed number against the selected country's rule range.
            // E.g. with a range of 10..11, " 0123456789 " trims to 10 characters and passes, while
            // a 9-character number sends the invalid error and stops here.
            if (!this.selectedCountry.getRule().getLength().contains(StringsKt.trim(phoneNum).toString().length())) {
                sendEffect(PhoneInvalidErrorProvider.INSTANCE);
                return;
            }
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckPhoneFlow(phoneNum, areaNumber, this, countryCode, null));
        }
    }
}
