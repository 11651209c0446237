/*
 * Drives the phone-number step of the reset flow. handleIntent routes three PhoneInputIntent
 * kinds. PrepareCountryCode and SendCode each launch their own coroutine in the view model scope.
 * CheckPhone first sends the idle effect and then checks the trimmed number length against the
 * selected country's rule; it either sends the invalid-number effect or launches CheckPhoneLambda.
 * The mutable countryCodeModel is shared with the activity's listeners, which write it on
 * selection and read it on click.
 */
package app.login.reset;

import androidx.lifecycle.ViewModelKt;

import app.login.repo.PublishDefaults;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import model.CountryCodeModel;
import org.jetbrains.annotations.NotNull;

public final class SignInPhoneViewModel extends MviViewModel {

    /**
     * 当前手机的地域配置
     */
    public CountryCodeModel countryCodeModel;

    @Override
    public final void handleIntent(@NotNull MVIIntent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (intent instanceof PhoneInputIntent.PrepareCountryCode) {
            String countryCode = ((PhoneInputIntent.PrepareCountryCode) intent).countryCode;
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrepareCountryCodeLambda(this, countryCode, null));
        } else if (intent instanceof PhoneInputIntent.SendCode) {
            PhoneInputIntent.SendCode sendCode = (PhoneInputIntent.SendCode) intent;
            String phoneNum = sendCode.phoneNum;
            String countryCode = sendCode.countryCode;
            String areaNumber = sendCode.areaNumber;
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignResetPhoneSendCode(phoneNum, areaNumber, this, countryCode, null));
        } else if (intent instanceof PhoneInputIntent.CheckPhone) {
            PhoneInputIntent.CheckPhone checkPhone = (PhoneInputIntent.CheckPhone) intent;
            String phoneNum = checkPhone.phoneNum;
            String countryCode = checkPhone.countryCode;
            String areaNumber = checkPhone.areaNumber;
            // This is sent on every check before validation, so an invalid-number effect always
            // follows an idle one.
            sendEffect(InitialSignInStateProvider.INSTANCE);
            // For example, with a length range of 7..11, " 12345678901" trims to 11 characters and
            // passes. "123456" has 6 characters, so it sends the invalid-number error and launches
            // nothing.
            if (!countryCodeModel.getRule().getLength().contains(StringsKt.trim(phoneNum).toString().length())) {
                sendEffect(PhoneNoInvalidErrorProvider.INSTANCE);
            } else {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckPhoneLambda(phoneNum, areaNumber, this, countryCode, null));
            }
        }
    }

    @NotNull
    @Override
    public final MviState createInitialState() {
        return new SignInPhoneCodeState(CountryCodeDataState.CountryCodeInitial.INSTANCE);
    }

    /**
     * The model starts as PublishDefaults.service and stays that way until the user picks another
     * country.
     */
    public SignInPhoneViewModel() {
        CountryCodeModel defaultModel = PublishDefaults.service;
        countryCodeModel = PublishDefaults.service;
    }
}
