/*
 * Routes account intents to coroutines in the view model's scope and starts from an idle
 * ViewState. GetUserContact starts a contact lookup, and SendCode picks the email or the mobile
 * code sender from the contact's type. Any other intent is ignored.
 */
package app.account;

import androidx.lifecycle.ViewModelKt;

import org.jetbrains.annotations.NotNull;

import java.util.Locale;

import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;
import kotlin.jvm.internal.Intrinsics;
import user.contact.UserContactModel;

public final class AccountViewModel extends MviViewModel {

    @Override
    public void handleIntent(@NotNull MVIIntent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");

        if (intent instanceof AccountIntent.GetUserContact) {
            // Launched in viewModelScope, so the job is cancelled when the view model is cleared.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new UserContactCoroutine(this, null));
        } else if (intent instanceof AccountIntent.SendCode) {
            UserContactModel contact = ((AccountIntent.SendCode) intent).contact;
            // Locale.ROOT keeps the lowercasing independent of the device locale, for example the
            // Turkish dotless i; "EMAIL" and "Email" both become "email".
            String lowerCase = contact.getType().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            if (Intrinsics.areEqual(lowerCase, "email")) {
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendEmailCodeCoroutine(contact, this, null));
            } else {
                // Every other type, for example "mobile" or "Phone", goes to the mobile sender.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendMobileCodeCoroutine(contact, this, null));
            }
        }
    }

    @NotNull
    @Override
    public MviState createInitialState() {
        // Every new view model starts from the shared Idle instance.
        return new ViewState(AccountState.Idle.instance);
    }
}
