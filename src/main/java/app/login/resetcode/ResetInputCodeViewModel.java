/*
 * Handles the reset-code screen's intents: it reads the stored reset parameters to choose an email
 * or a phone path, then launches the matching verify or resend coroutine in the ViewModel scope.
 * signResetDielectric must be assigned before any intent arrives; each branch re-reads it and
 * throws UninitializedPropertyAccessException if it is still null. Nothing is returned here; the
 * launched coroutine objects receive this ViewModel as an argument.
 */
package app.login.resetcode;

import androidx.lifecycle.ViewModelKt;

import app.login.reset.SignResetParams;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ResetInputCodeViewModel extends MviViewModel {

    /**
     * Reset parameters (type, email, phone, area number), set from outside before use; null means
     * not yet set.
     */
    public SignResetParams signResetDielectric;

    @Override
    public final MviState createInitialState() {
        // The screen starts in the single SignResetInputCodeState variant.
        return new ResetInputCodeState(ResetCodeState.SignResetInputCodeState.INSTANCE);
    }

    @Override
    public final void handleIntent(MVIIntent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (intent instanceof ResetCodeIntent.VerifyCodeIntent) {
            String code = ((ResetCodeIntent.VerifyCodeIntent) intent).code;
            SignResetParams signResetParams = this.signResetDielectric;
            if (signResetParams == null) {
                Intrinsics.throwUninitializedPropertyAccessException("signResetDielectric");
                throw null;
            }
            // Only the exact type string "email" takes the email path, and any other value,
            // including null, falls through to the phone path. For example, type "phone" verifies
            // with the phone and the area number.
            if (Intrinsics.areEqual(signResetParams.getSignResetType(), "email")) {
                SignResetParams emailParams = this.signResetDielectric;
                if (emailParams != null) {
                    // String.valueOf turns a null email into the text "null" instead of failing,
                    // so the request is still launched.
                    String email = String.valueOf(emailParams.getEmail());
                    // It is launched with default start in viewModelScope, so the request is
                    // cancelled if the ViewModel is cleared before it finishes.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VerifyEmailCodeCoroutine(this, email, code, null));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("signResetDielectric");
                throw null;
            }
            SignResetParams phoneParams = this.signResetDielectric;
            if (phoneParams != null) {
                String phone = String.valueOf(phoneParams.getPhone());
                SignResetParams areaParams = this.signResetDielectric;
                if (areaParams != null) {
                    String areaNumber = String.valueOf(areaParams.getAreaNumber());
                    if (this.signResetDielectric != null) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VerifyMobileCodeAction(phone, areaNumber, this, code, null));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("signResetDielectric");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("signResetDielectric");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("signResetDielectric");
                throw null;
            }
        } else if (intent instanceof ResetCodeIntent.ResendCodeIntent) {
            SignResetParams signResetParams = this.signResetDielectric;
            if (signResetParams == null) {
                Intrinsics.throwUninitializedPropertyAccessException("signResetDielectric");
                throw null;
            }
            if (Intrinsics.areEqual(signResetParams.getSignResetType(), "email")) {
                SignResetParams emailParams = this.signResetDielectric;
                if (emailParams != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResendEmailCodeRequest(String.valueOf(emailParams.getEmail()), this, null));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("signResetDielectric");
                throw null;
            }
            SignResetParams phoneParams = this.signResetDielectric;
            if (phoneParams != null) {
                String phone = String.valueOf(phoneParams.getPhone());
                SignResetParams areaParams = this.signResetDielectric;
                if (areaParams != null) {
                    // Phone and area number are passed as separate strings, and a null in either
                    // becomes "null" as on the verify path.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResendMobileCodeCoroutine(this, phone, String.valueOf(areaParams.getAreaNumber()), null));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("signResetDielectric");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("signResetDielectric");
            throw null;
        }
    }
}
