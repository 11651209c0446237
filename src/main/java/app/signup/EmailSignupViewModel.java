/*
 * Turns sign-up intents into work. Next and SendCode each launch a coroutine in the view model's
 * scope. VerifyEmail first emits Reset, then validates the address locally, and either reports an
 * error effect or launches the verification flow.
 */
package app.signup;

import androidx.lifecycle.ViewModelKt;

import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class EmailSignupViewModel extends MviViewModel {
    @Override
    public final MviState createInitialState() {
        // The screen starts from the Initial singleton, before any data is prepared.
        return new EmailSignupState(SignupInputEmailState.Initial.INSTANCE);
    }

    @Override
    public final void handleIntent(MVIIntent intent) {
        if (intent instanceof EmailIntent.Next) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrepareDataFlow(this, null));
        } else if (intent instanceof EmailIntent.SendCode) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendCodeFlow(((EmailIntent.SendCode) intent).email, this, null));
        } else if (intent instanceof EmailIntent.VerifyEmail) {
            String email = ((EmailIntent.VerifyEmail) intent).email;
            // Reset is sent before the format check runs, ahead of both the error effect and the
            // launch of VerifyEmailFlow.
            sendEffect(EmptyEffectProvider.INSTANCE);
            // Basic email format check before asking the server
            Pattern pattern = Pattern.compile("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");
            Matcher matcher = pattern.matcher(email);
            if (!matcher.matches()) {
                sendEffect(new InvalidEmailErrorProvider(email));
            } else {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VerifyEmailFlow(email, this, null));
            }
        }
    }
}
