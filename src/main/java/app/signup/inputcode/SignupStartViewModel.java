package app.signup.inputcode;

import androidx.lifecycle.ViewModelKt;

import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;

public final class SignupStartViewModel extends MviViewModel {
    @Override
    public final void handleIntent(MVIIntent mVIIntent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mVIIntent, "intent");
        // Forward starts PrepareDataCoroutine, and Backward starts CountDownCoroutine. Any other
        // intent is ignored.
        if (mVIIntent instanceof SignupNavIntent.ForwardIntent) {
            vl.f.e(ViewModelKt.getViewModelScope(this), null, new PrepareDataCoroutine(this, null), 3);
        } else if (mVIIntent instanceof SignupNavIntent.BackwardIntent) {
            vl.f.e(ViewModelKt.getViewModelScope(this), null, new CountDownCoroutine(this, null), 3);
        }
    }

    @Override
    public final MviState createInitialState() {
        // Begins in loading, unlike the pending start of SignupInputCodeViewModel.
        return new SignupInputCodeViewState(SignupInputCodeState.LoadingState.INSTANCE);
    }
}
