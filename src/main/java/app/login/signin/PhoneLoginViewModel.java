/*
 * Turns phone-login intents into background work. Init, PrepareCountryCode and SendCode each
 * launch their own coroutine in the view-model scope. CheckPhone first emits an effect and tests
 * the trimmed number length against the current country rule before launching the check. The
 * countryCode field holds the selected country, starts from PublishDefaults.service, and is the
 * rule source for that test.
 */
package app.login.signin;

import androidx.lifecycle.ViewModelKt;
import app.login.repo.PublishDefaults;
import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import model.CountryCodeModel;

public final class PhoneLoginViewModel extends MviViewModel {
    /**
     * Public and mutable so a picker can replace it; the CheckPhone length test reads whichever
     * model is stored at that moment.
     */
    public CountryCodeModel countryCode;

    public PhoneLoginViewModel() {
        countryCode = PublishDefaults.service;
    }

    @Override
    public final MviState createInitialState() {
        // Every new view model begins with its input state at Idle.
        return new PhoneLoginState(
                SignInInputState.Idle.INSTANCE
        );
    }

    @Override
    public final void handleIntent(MVIIntent intent) {
        // Launches are fire-and-forget in viewModelScope, which cancels them when the view model
        // is cleared; intents of any other type fall through and do nothing.
        if (intent instanceof PhoneLoginIntent.Init) {
            BuildersKt.launch(
                    ViewModelKt.getViewModelScope(this),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new SignInPrepareDataCoroutine(this, null)
            );
        } else if (intent instanceof PhoneLoginIntent.PrepareCountryCode) {
            String countryCode = ((PhoneLoginIntent.PrepareCountryCode) intent).countryCode;
            BuildersKt.launch(
                    ViewModelKt.getViewModelScope(this),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new PrepareCountryCodeJob(this, countryCode, null)
            );
        } else if (intent instanceof PhoneLoginIntent.SendCode) {
            PhoneLoginIntent.SendCode sendCodeIntent = (PhoneLoginIntent.SendCode) intent;
            String phoneNum = sendCodeIntent.phoneNum;
            String countryCode = sendCodeIntent.countryCode;
            String areaNumber = sendCodeIntent.areaNumber;
            String password = sendCodeIntent.password;
            // SendCodeCoroutine takes countryCode before phoneNum, the reverse of the intent's
            // field order.
            BuildersKt.launch(
                    ViewModelKt.getViewModelScope(this),
                    EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT,
                    new SendCodeCoroutine(this, countryCode, phoneNum, areaNumber, password, null)
            );
        } else if (intent instanceof PhoneLoginIntent.CheckPhone) {
            PhoneLoginIntent.CheckPhone checkPhoneIntent = (PhoneLoginIntent.CheckPhone) intent;
            String phoneNum = checkPhoneIntent.phoneNum;
            String countryCode = checkPhoneIntent.countryCode;
            String areaNumber = checkPhoneIntent.areaNumber;
            String password = checkPhoneIntent.password;

            // This effect goes out before validation, so it is sent on every CheckPhone whether or
            // not the number passes.
            sendEffect(EmptySignUpStateProvider.INSTANCE);
            // The check only runs when the number's length fits the selected country's rule
            if (!this.countryCode.getRule().getLength().contains(StringsKt.trim(phoneNum).toString().length())) {
                // If the rule allows only 11 and the user typed " 1381234567 " (10 after
                // trimming), this branch emits the invalid-phone effect and no request starts.
                sendEffect(new InvalidPhoneSignUpStateProvider(phoneNum, countryCode, areaNumber));
            } else {
                // CheckPhonePasswordRoutine takes phoneNum, areaNumber, countryCode and password,
                // in that order.
                BuildersKt.launch(
                        ViewModelKt.getViewModelScope(this),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        new CheckPhonePasswordRoutine(this, phoneNum, areaNumber, countryCode, password, null)
                );
            }
        }
    }
}
