/*
 * View model that starts in the idle state. On a name submission, it first sends the
 * dismissed-effect provider, then launches an update task in the view model's coroutine scope. Any
 * other intent is ignored.
 */
package app.profile.updatename;

import androidx.lifecycle.ViewModelKt;

import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class UpdateNameViewModel extends MviViewModel {
    @Override
    public final void handleIntent(MVIIntent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (intent instanceof UpdateNameIntent.SubmitName) {
            final String name = ((UpdateNameIntent.SubmitName) intent).name;
            sendEffect(DefaultEffectProvider.INSTANCE);
            // The task is launched with the default start, so handleIntent returns without waiting
            // for the update to finish. The task receives the name and this view model.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new UpdateUserNameTask(name, this).run(continuation));
        }
    }

    @Override
    public final MviState createInitialState() {
        return new UpdateNameViewState(UpdateNameResult.UpdateNameIdle.INSTANCE);
    }
}
