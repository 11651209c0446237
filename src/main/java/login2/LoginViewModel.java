/*
 * Drives a sign-in screen as an MVI ViewModel. handleIntent launches a coroutine in viewModelScope
 * for preparing data, sending a code or verifying an email, so that work is cancelled when the
 * ViewModel is cleared. Email verification first sends an idle effect and then checks the address
 * against a pattern, and an invalid address gets an error effect instead of a network call.
 * Intents of any other type are ignored, and the screen starts in SignInEmailState wrapping
 * SignUpState.Initial.
 */
package login2;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LoginViewModel extends MviViewModel {
    @Override
    public final void handleIntent(MVIIntent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (intent instanceof SignInAction.Idle) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrepareDataCoroutine(this, null));
        } else if (intent instanceof SignInAction.SendCode) {
            SignInAction.SendCode sendCode = (SignInAction.SendCode) intent;
            String email = sendCode.email;
            String password = sendCode.password;
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendCodeCoroutine(this, email, password, null));
        } else if (intent instanceof SignInAction.VerifyEmail) {
            SignInAction.VerifyEmail verifyEmail = (SignInAction.VerifyEmail) intent;
            String email = verifyEmail.email;
            String password = verifyEmail.password;
            // The idle effect goes out before validation, so it is sent even when the email turns
            // out to be invalid.
            sendEffect(SignUpIdleProvider.INSTANCE);
            Pattern pattern = Pattern.compile("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(str)");
            Matcher matcher = pattern.matcher(email);
            Intrinsics.checkNotNullExpressionValue(matcher, "p.matcher(email)");
            // matches() must cover the whole string, so leading or trailing spaces make an address
            // invalid.
            if (!matcher.matches()) {
                sendEffect(new EmailNotValidErrorProvider(email));
            } else {
                // Only an email that passes the check reaches VerifyEmailCoroutine, together with
                // its password.
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VerifyEmailCoroutine(this, email, password, null));
            }
        }
    }

    @Override
    public final MviState createInitialState() {
        return new SignInEmailState(SignUpState.Initial.INSTANCE);
    }
}
