/*
 * Starts the topic video request once, on the first LoadIntent, and begins in the loading state.
 */
package app.topic.video2;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class TopicViewModel extends MviViewModel {
    public boolean loaded;
    public final ArrayList items = new ArrayList<>();

    @Override // dialog.MviViewModel
    public final void handleIntent(MVIIntent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Loading starts only once per view model
        if (Intrinsics.areEqual(intent, TopicIntent.LoadIntent.instance) && !this.loaded) {
            // The flag is set before launching, so repeat LoadIntents that arrive while the
            // request runs do not start a second one.
            this.loaded = true;
            // Runs the request in viewModelScope, so it is cancelled when the view model is
            // cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TopicVideoRequestAction(this).execute(continuation));
        }
    }

    @Override // dialog.MviViewModel
    public final MviState createInitialState() {
        return new TopicState(TopicLoadState.LoadingState.instance);
    }
}
