/*
 * Handles the email step of the reset flow. SendCodeIntent launches SignResetEmailSendCode in the
 * view model scope. VerifyEmailIntent first sends the empty effect, then checks the address
 * against a regular expression; it either sends the invalid-email effect or launches
 * VerifyEmailFlow.
 */
package app.login.reset;

import androidx.lifecycle.ViewModelKt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class SignResetEmailViewModel extends MviViewModel {

    @Override
    public final void handleIntent(@NotNull MVIIntent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (intent instanceof SignResetEmailIntent.SendCodeIntent) {
            String email = ((SignResetEmailIntent.SendCodeIntent) intent).email;
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SignResetEmailSendCode(email, this, null));
        } else if (intent instanceof SignResetEmailIntent.VerifyEmailIntent) {
            String email = ((SignResetEmailIntent.VerifyEmailIntent) intent).email;
            // This is sent before validation, so the invalid-email effect always follows an empty
            // one.
            sendEffect(EmptyEventProvider.INSTANCE);
            Pattern pattern = Pattern.compile("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(str)");
            Matcher matcher = pattern.matcher(email);
            Intrinsics.checkNotNullExpressionValue(matcher, "p.matcher(email)");
            if (!matcher.matches()) {
                sendEffect(EmailInvalidErrorProvider.INSTANCE);
            } else {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VerifyEmailFlow(email, this, null));
            }
        }
    }

    @NotNull
    @Override
    public final MviState createInitialState() {
        return new SignResetEmailStateWrapper(SignResetEmailStateHolder.SignResetEmailIdleState.idleState);
    }
}
