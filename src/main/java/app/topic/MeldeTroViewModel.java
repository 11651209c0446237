/*
 * MVI view model that starts in Idle and turns Load and Refresh intents into a coroutine in the
 * view-model scope. A coroutine is launched only while isLoading is false. Every other intent type
 * is ignored.
 */
package app.topic;

import androidx.lifecycle.ViewModelKt;

import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class MeldeTroViewModel extends MviViewModel {
    /**
     * Set to true before each launch and never set back to false in this class. After the first
     * accepted intent, Load and Refresh are dropped until something resets it.
     */
    public boolean isLoading;

    @Override
    public final MviState createInitialState() {
        return new MeldeTroStateHolder(MeldeTroState.Idle.INSTANCE);
    }

    @Override
    public final void handleIntent(MVIIntent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (intent instanceof MeldeTroIntent.Refresh) {
            if (!this.isLoading) {
                this.isLoading = true;
                // Refresh launches TopicRequestCoroutine, while Load (below) launches
                // TopicRefreshCoroutine. Both coroutines receive this view model.
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TopicRequestCoroutine(this).run(continuation));
            }
        } else if ((intent instanceof MeldeTroIntent.Load) && !this.isLoading) {
            this.isLoading = true;
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TopicRefreshCoroutine(this).run(continuation));
        }
    }
}
