/*
 * Drives the final password-reset step for both email and phone accounts as an MVI view model. It
 * starts in ResetPasswordState wrapping InputPasswordState. On a ResetPasswordRequest it reads the
 * account details from signResetDielectric, which must be assigned before any intent arrives, then
 * launches the email or mobile reset coroutine in viewModelScope with the new password. Any other
 * intent is ignored.
 */
package app.login.reset;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;
import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class ResetEmailViewModel extends MviViewModel {
    /**
     * Set from outside before dispatching; every read inside handleIntent throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public SignResetParams signResetDielectric;

    public MviState createInitialState() {
        return new ResetPasswordState(SignResetState.InputPasswordState.INSTANCE);
    }

    public void handleIntent(MVIIntent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (intent instanceof ResetPasswordIntent.ResetPasswordRequest) {
            String password = ((ResetPasswordIntent.ResetPasswordRequest) intent).password;
            SignResetParams params = this.signResetDielectric;
            if (params == null) {
                Intrinsics.throwUninitializedPropertyAccessException("signResetDielectric");
                throw null;
            }

            // Only the exact type "email" takes the email path; any other value, including null,
            // falls through to the phone path.
            if (Intrinsics.areEqual(params.getSignResetType(), "email")) {
                SignResetParams emailParams = this.signResetDielectric;
                if (emailParams == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("signResetDielectric");
                    throw null;
                }

                // The email and verification code are taken from the params and passed, with the
                // password and this view model, to ResetEmailPasswordCoroutine.
                String email = String.valueOf(emailParams.getEmail());
                SignResetParams codeParams = this.signResetDielectric;
                if (codeParams == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("signResetDielectric");
                    throw null;
                }

                String code = String.valueOf(codeParams.getVerifyCode());
                // Launched in viewModelScope, so the request is cancelled if the view model is
                // cleared before it finishes.
                BuildersKt.launch(
                        ViewModelKt.getViewModelScope(this),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetEmailPasswordCoroutine(
                                email,
                                code,
                                password,
                                this,
                                null));
            } else {
                SignResetParams phoneParams = this.signResetDielectric;
                if (phoneParams == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("signResetDielectric");
                    throw null;
                }

                // The phone path needs the phone, area number and code, and each read repeats the
                // same initialization check.
                String phone = String.valueOf(phoneParams.getPhone());
                SignResetParams areaParams = this.signResetDielectric;
                if (areaParams == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("signResetDielectric");
                    throw null;
                }

                String areaNumber = String.valueOf(areaParams.getAreaNumber());
                SignResetParams codeParams = this.signResetDielectric;
                if (codeParams == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("signResetDielectric");
                    throw null;
                }

                String code = String.valueOf(codeParams.getVerifyCode());
                BuildersKt.launch(
                        ViewModelKt.getViewModelScope(this),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetMobilePasswordCoroutine(
                                phone,
                                areaNumber,
                                code,
                                password,
                                this,
                                null));
            }
        }

    }
}
