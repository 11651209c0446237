/*
 * ViewModel for the bio screen. It starts in an Idle view state; on SubmitBio it emits the close
 * effect, then launches updateUserBioFlow with the submitted text. Every other intent is ignored.
 */
package profile.update.bio;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;

public final class UpdateUserBioViewModel extends MviViewModel {
    @Override
    public MviState createInitialState() {
        return new UpdateBioViewState(UpdateUserBioState.UpdateUserBioIdle.INSTANCE);
    }

    @Override
    public void handleIntent(MVIIntent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (intent instanceof UpdateBioIntent.SubmitBio) {
            String bio = ((UpdateBioIntent.SubmitBio) intent).bio;
            // The close effect is requested before the update coroutine is launched, not after the
            // update finishes.
            sendEffect(ClosePageEffectProvider.INSTANCE);
            // Runs in viewModelScope, so the update is cancelled when this ViewModel is cleared.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> UpdateUserBioFlowKt.updateUserBioFlow(this, bio, continuation));
        }
    }
}
