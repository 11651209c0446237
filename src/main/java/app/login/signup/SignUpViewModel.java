/*
 * View model for the password step of sign-up. It turns a CreatePassword intent into a coroutine
 * in the view model scope, choosing the email flow or the mobile flow by the sign-up type stored
 * in signUpInfo. Other intents are ignored. Its initial state wraps PasswordState.Initial.
 */
package app.login.signup;

import androidx.lifecycle.ViewModelKt;

import app.ads9.AdManager;
import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;

public final class SignUpViewModel extends MviViewModel {

    public AdManager adManager;

    /**
     * Must be assigned before a CreatePassword intent arrives. While it is null, handling that
     * intent throws an uninitialized property exception.
     */
    public SignUpInfo signUpInfo;

    @Override
    public final void handleIntent(MVIIntent intent) {
        if (intent instanceof CreatePasswordIntent.CreatePassword) {
            String password = ((CreatePasswordIntent.CreatePassword) intent).password;
            SignUpInfo signUpInfo = this.signUpInfo;
            if (signUpInfo == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("signUpDielectric");
                throw null;
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(signUpInfo.getSignUpType(), "email")) {
                SignUpInfo emailInfo = this.signUpInfo;
                if (emailInfo != null) {
                    // String.valueOf turns a null field into the text "null", so a missing email,
                    // code or birthday is passed on as that word instead of throwing.
                    String email = String.valueOf(emailInfo.getEmail());
                    SignUpInfo codeInfo = this.signUpInfo;
                    if (codeInfo != null) {
                        String verifyCode = String.valueOf(codeInfo.getVerifyCode());
                        SignUpInfo birthdayInfo = this.signUpInfo;
                        if (birthdayInfo != null) {
                            String birthday = String.valueOf(birthdayInfo.getBirthday());
                            // The coroutine belongs to viewModelScope, so it is cancelled when
                            // that scope is cancelled. The flow also receives this view model.
                            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CreateEmailPasswordFlow(email, password, verifyCode, birthday, this, null));
                            return;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("signUpDielectric");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("signUpDielectric");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("signUpDielectric");
                throw null;
            } else {
                // The mobile path gets only the password and this view model, not the email, code
                // or birthday fields.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CreateMobilePasswordCoroutine(password, this, null));
            }
        }
    }

    @Override
    public final MviState createInitialState() {
        return new PasswordUiState(PasswordState.Initial.INSTANCE);
    }
}
