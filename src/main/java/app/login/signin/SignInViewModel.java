/*
 * MVI view model that starts in the Idle state and maps intents to work. LoginIntentStart launches
 * PrepareDataLambda in the view-model coroutine scope, while LoginIntentOpenPolicy and
 * LoginIntentCancel each send a fixed effect provider. It also holds the phone input, which starts
 * empty, and the chosen country code, which starts as PublishDefaults.service.
 */
package app.login.signin;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import app.login.repo.PublishDefaults;
import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;
import kotlin.jvm.internal.Intrinsics;
import model.CountryCodeModel;

public final class SignInViewModel extends MviViewModel {
    public String phoneInput;
    public CountryCodeModel countryCode;

    public SignInViewModel() {
        CountryCodeModel defaultCountryCode = PublishDefaults.service;
        this.countryCode = PublishDefaults.service;
        this.phoneInput = "";
    }

    @Override
    public final void handleIntent(MVIIntent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (intent instanceof LoginIntent.LoginIntentStart) {
            // The coroutine runs in viewModelScope, so it is cancelled when the view model is
            // cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrepareDataLambda(this, null));
        } else if (intent instanceof LoginIntent.LoginIntentOpenPolicy) {
            sendEffect(DefaultStateProvider.INSTANCE);
        } else if (intent instanceof LoginIntent.LoginIntentCancel) {
            // Intents that match none of these three branches are ignored.
            sendEffect(EmptyStateProvider.INSTANCE);
        }
    }

    @Override
    public final MviState createInitialState() {
        return new SignInInputPhoneStateHolder(SignInInputPhoneState.Idle.INSTANCE);
    }
}
