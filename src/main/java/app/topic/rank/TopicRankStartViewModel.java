package app.topic.rank;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class TopicRankStartViewModel extends MviViewModel {
    public boolean initialLoadDone;
    public int currentPosition = -1;
    /** Tab-list requests made, failed ones included. */
    public int requestCount;

    @Override // dialog.MviViewModel
    public final void handleIntent(MVIIntent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // A LoadIntent starts the tab request only when none is running; RequestTabRoutine clears
        // the flag when the tabs arrive.
        if (Intrinsics.areEqual(intent, TopicRankIntent.LoadIntent.INSTANCE) && !this.initialLoadDone) {
            this.initialLoadDone = true;
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RequestTabRoutine(this).run(continuation));
        }
    }

    @Override // dialog.MviViewModel
    public final MviState createInitialState() {
        return new TopicRankViewState(TopicRankState.LoadingState.INSTANCE);
    }
}
