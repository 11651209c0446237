/*
 * MVI view model for the username step. It starts in the idle username-input state, and each
 * UpdateUserNameRequest starts an UpdateUserNameFlow coroutine carrying the requested name and
 * this view model.
 */
package app.login.signup;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class UpdateUserNameViewModel extends MviViewModel {
    @Override
    public final void handleIntent(MVIIntent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Intents of any other type are ignored without error.
        if (intent instanceof UpdateUserNameIntent.UpdateUserNameRequest) {
            UpdateUserNameIntent.UpdateUserNameRequest updateUserNameRequest = (UpdateUserNameIntent.UpdateUserNameRequest) intent;
            // Runs in viewModelScope, so the flow is cancelled when the view model is cleared;
            // each request starts its own coroutine, so two quick requests run side by side.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateUserNameFlow(updateUserNameRequest.userName, this, null));
        }
    }

    @Override
    public final MviState createInitialState() {
        // Every new view model starts from the Idle username state.
        return new SignupInputUserNameStateModel(SignupInputUserNameState.SignupInputUserNameIdle.INSTANCE);
    }
}
