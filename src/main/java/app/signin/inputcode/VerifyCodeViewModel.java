/*
 * Turns verify-code intents into coroutine jobs launched in the ViewModel's scope, starting from
 * the input-code UI state. signInDielectric must be assigned before any intent is handled, since
 * each read of it throws an uninitialized-property error when it is null. A code submission
 * launches a mobile verification job. A resend request launches either an email or a mobile resend
 * job, chosen by the sign-in type. Intents of any other type are ignored.
 */
package app.signin.inputcode;

import androidx.lifecycle.ViewModelKt;

import app.signin.SignInData;

import dialog.MVIIntent;

import dialog.MviState;

import dialog.MviViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyCodeViewModel extends MviViewModel {
  /**
   * Must be set from outside before handleIntent runs. It supplies the phone, area number, country
   * code, email and sign-in type for every launched job.
   */
  public SignInData signInDielectric;

  @Override
  public final MviState createInitialState() {
    return new SignResetUiState(SignResetState.SignResetInputCodeState.INSTANCE);
  }

  @Override
  public final void handleIntent(MVIIntent intent) {
    Intrinsics.checkNotNullParameter(intent, "intent");
    if (intent instanceof VerifyCodeIntent.VerifyCodeInput) {
      String code = ((VerifyCodeIntent.VerifyCodeInput) intent).code;
      SignInData signInData = this.signInDielectric;
      if (signInData == null) {
        Intrinsics.throwUninitializedPropertyAccessException("signInDielectric");
        throw null;
      }
      String phone = String.valueOf(signInData.getPhone());
      SignInData signInData2 = this.signInDielectric;
      if (signInData2 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("signInDielectric");
        throw null;
      }
      String areaNumber = String.valueOf(signInData2.getAreaNumber());
      SignInData signInData3 = this.signInDielectric;
      if (signInData3 != null) {
        // The job receives this ViewModel. Jobs launched in viewModelScope are cancelled when the
        // ViewModel is cleared.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VerifyMobileCodeRoutine(phone, areaNumber, code, String.valueOf(signInData3.getCountryCode()), this, null));
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("signInDielectric");
        throw null;
      }
    } else if (intent instanceof VerifyCodeIntent.ResendCodeIntent) {
      SignInData signInData4 = this.signInDielectric;
      if (signInData4 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("signInDielectric");
        throw null;
      } else if (Intrinsics.areEqual(signInData4.getSignInType(), "email")) {
        SignInData signInData5 = this.signInDielectric;
        if (signInData5 != null) {
          kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResendEmailCodeJob(String.valueOf(signInData5.getEmail()), this, null));
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("signInDielectric");
          throw null;
        }
      } else {
        SignInData signInData6 = this.signInDielectric;
        if (signInData6 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("signInDielectric");
          throw null;
        }
        String phone = String.valueOf(signInData6.getPhone());
        SignInData signInData7 = this.signInDielectric;
        if (signInData7 != null) {
          kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResendMobileCodeRoutine(phone, String.valueOf(signInData7.getAreaNumber()), this, null));
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("signInDielectric");
          throw null;
        }
      }
    }
  }
}
