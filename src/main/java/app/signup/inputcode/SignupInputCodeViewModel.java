/*
 * Turns code-screen intents into background requests. A verify intent starts an email or a mobile
 * verification coroutine, and a resend intent starts an email or a mobile resend coroutine, chosen
 * by the sign-up type stored in signUpInfo. Each coroutine runs in the view model scope and is
 * given this view model. signUpInfo must be assigned before any intent is handled, and the first
 * state is a pending UI state wrapper.
 */
package app.signup.inputcode;

import androidx.lifecycle.ViewModelKt;

import app.ads9.AdManager;
import app.login.signup.SignUpInfo;
import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;

public final class SignupInputCodeViewModel extends MviViewModel {

    /**
     * Must be set before handleIntent runs; every read checks it and throws the
     * uninitialized-property exception when it is null.
     */
    public SignUpInfo signUpInfo;

    public AdManager repository;

    @Override
    public final void handleIntent(MVIIntent mVIIntent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mVIIntent, "intent");
        // The code comes from the intent, but the email or phone it is checked against comes from
        // signUpInfo.
        if (mVIIntent instanceof SignupIntent.VerifyCodeIntent) {
            String code = ((SignupIntent.VerifyCodeIntent) mVIIntent).code;
            SignUpInfo signUpInfo2 = this.signUpInfo;
            if (signUpInfo2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("signUpDielectric");
                throw null;
            }
            // Only the exact string "email" selects the email route; any other sign-up type, null
            // included, goes to the mobile route.
            if (kotlin.jvm.internal.Intrinsics.areEqual(signUpInfo2.getSignUpType(), "email")) {
                SignUpInfo signUpInfo3 = this.signUpInfo;
                if (signUpInfo3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("signUpDielectric");
                    throw null;
                }
                // String.valueOf turns a null email into the text "null" instead of failing, so
                // the request still launches.
                String email = String.valueOf(signUpInfo3.getEmail());
                // Empty context and default start: the coroutine is scheduled at once in
                // viewModelScope and is cancelled when the view model is cleared.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VerifyEmailCodeCoroutine(email, code, this, null));
            } else {
                SignUpInfo signUpInfo4 = this.signUpInfo;
                if (signUpInfo4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("signUpDielectric");
                    throw null;
                }
                // The mobile route reads phone, area number, country code and birthday, each
                // through String.valueOf, so a missing value is sent as "null".
                String phone = String.valueOf(signUpInfo4.getPhone());
                SignUpInfo signUpInfo5 = this.signUpInfo;
                if (signUpInfo5 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("signUpDielectric");
                    throw null;
                }
                String areaNumber = String.valueOf(signUpInfo5.getAreaNumber());
                SignUpInfo signUpInfo6 = this.signUpInfo;
                if (signUpInfo6 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("signUpDielectric");
                    throw null;
                }
                String countryCode = String.valueOf(signUpInfo6.getCountryCode());
                SignUpInfo signUpInfo7 = this.signUpInfo;
                if (signUpInfo7 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("signUpDielectric");
                    throw null;
                }
                String birthday = String.valueOf(signUpInfo7.getBirthday());
                // The constructor order is phone, area number, the entered code, country code,
                // then birthday.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VerifyMobileCodeCoroutine(phone, areaNumber, code, countryCode, birthday, this, null));
            }
        } else if (mVIIntent instanceof SignupIntent.ResendCodeIntent) {
            SignUpInfo signUpInfo8 = this.signUpInfo;
            if (signUpInfo8 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("signUpDielectric");
                throw null;
            }
            if (kotlin.jvm.internal.Intrinsics.areEqual(signUpInfo8.getSignUpType(), "email")) {
                SignUpInfo signUpInfo9 = this.signUpInfo;
                if (signUpInfo9 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("signUpDielectric");
                    throw null;
                }
                String email2 = String.valueOf(signUpInfo9.getEmail());
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResendEmailCodeRoutine(email2, this, null));
                // Without this return the mobile resend below would also be launched.
                return;
            }
            SignUpInfo signUpInfo10 = this.signUpInfo;
            if (signUpInfo10 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("signUpDielectric");
                throw null;
            }
            // The mobile resend sends only phone and area number, while the mobile verification
            // also sends country code and birthday.
            String phone2 = String.valueOf(signUpInfo10.getPhone());
            SignUpInfo signUpInfo11 = this.signUpInfo;
            if (signUpInfo11 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("signUpDielectric");
                throw null;
            }
            String areaNumber2 = String.valueOf(signUpInfo11.getAreaNumber());
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResendMobileCodeRoutine(phone2, areaNumber2, this, null));
        }
    }

    @Override
    public final MviState createInitialState() {
        // The first state is the pending UI state wrapper, not a SignupInputCodeViewState.
        return new PendingUiStateWrapper(SignupInputCodeUiState.PendingUiState.INSTANCE);
    }
}
