/*
 * View model for the topic list that starts in Idle. On the first Load intent it launches one
 * coroutine in viewModelScope that runs requestNewDataSuspend with this view model, and that
 * coroutine is cancelled when the view model is cleared.
 */
package app.topic.video;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;

import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import topic.TopicItemModel;

public final class TopicVideoViewModel2 extends MviViewModel {
    public int pageIndex = -1;
    public final ArrayList<TopicItemModel> pendingItems = new ArrayList<>();
    public boolean loadStarted = false;

    @NonNull
    @Override
    public final MviState createInitialState() {
        return new TopicViewState(AllTopicState.Idle.INSTANCE);
    }

    @Override
    public final void handleIntent(@NotNull MVIIntent topicIntent) {
        // loadStarted is never reset in this class, so this method ignores any later Load intent
        // and every other intent.
        if (Intrinsics.areEqual(topicIntent, TopicIntent.Load.INSTANCE) && !loadStarted) {
            loadStarted = true;
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> RequestNewDataSuspendKt.requestNewDataSuspend(this, continuation));
        }
    }
}
