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

    @Override // dialog.MviViewModel
    public final void handleIntent(MVIIntent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Only the first LoadIntent starts the tab request. Repeats are ignored for this view
        // model's lifetime.
        if (Intrinsics.areEqual(intent, TopicRankIntent.LoadIntent.INSTANCE) && !this.initialLoadDone) {
            this.initialLoadDone = true;
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestTabRoutine(this, null));
        }
    }

    @Override // dialog.MviViewModel
    public final MviState createInitialState() {
        return new TopicRankViewState(TopicRankState.LoadingState.INSTANCE);
    }
}
