/*
 * Handles forward and backward navigation intents by launching a coroutine in the view model scope
 * for each, and ignores any other intent; the first state is loading.
 */
package app.signup.inputcode;

import androidx.lifecycle.ViewModelKt;

import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;

public final class SignupStartViewModel extends MviViewModel {
    @Override
    public final void handleIntent(MVIIntent mVIIntent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mVIIntent, "intent");
        if (mVIIntent instanceof SignupNavIntent.ForwardIntent) {
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PrepareDataCoroutine(this, null));
        } else if (mVIIntent instanceof SignupNavIntent.BackwardIntent) {
            // Backward launches CountDownCoroutine while forward launches PrepareDataCoroutine;
            // both are given this view model.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CountDownCoroutine(this, null));
        }
    }

    @Override
    public final MviState createInitialState() {
        return new SignupInputCodeViewState(SignupInputCodeState.LoadingState.INSTANCE);
    }
}
