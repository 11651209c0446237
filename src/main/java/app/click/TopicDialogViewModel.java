/*
 * Holds the topic dialog's state and its topic list, starting in IdleState. The first EmptyState
 * intent launches a single RequestNewDataSuspend run in the view model scope. The dialog reads the
 * topics list when it renders AppendState.
 */
package app.click;

import androidx.lifecycle.ViewModelKt;

import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;

import java.util.ArrayList;

public final class TopicDialogViewModel extends MviViewModel {
    public boolean requested;
    public final ArrayList topics = new ArrayList();

    @Override
    public final MviState createInitialState() {
        return new TopicDialogUiState(PublishAllTopicDialogState.IdleState.INSTANCE);
    }

    @Override
    public final void handleIntent(MVIIntent mviIntent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mviIntent, "intent");
        if (kotlin.jvm.internal.Intrinsics.areEqual(mviIntent, TagDialogState.EmptyState.INSTANCE)) {
            // The requested flag means repeated EmptyState intents start at most one load during
            // this view model's lifetime.
            if (!this.requested) {
                this.requested = true;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new RequestNewDataSuspend(this).run(continuation));
            }
        }
    }
}
