/*
 * View model for one topic's ranked videos. It handles only RequestNewData, which launches
 * RequestNewDataRoutine in the view-model scope behind the started flag. Its state begins as
 * LoadingAllState.
 */
package app.topic.rank;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import topic.TopicItemModel;
import app.content.model.VideoItemData;

public final class TopicRankViewModel extends MviViewModel {
    public boolean started;
    /**
     * Shared list that TopicRankPagingSource reads for playback; this class only holds it.
     */
    public final ArrayList<VideoItemData> topics = new ArrayList<>();

    @Override // dialog.MviViewModel
    public final void handleIntent(MVIIntent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Any other intent type, LoadIntent included, is ignored.
        if (intent instanceof TopicRankIntentBase.RequestNewData) {
            TopicItemModel model = ((TopicRankIntentBase.RequestNewData) intent).model;
            // A request starts loading only when none is running; RequestNewDataRoutine clears the
            // flag when its page arrives.
            if (this.started) {
                return;
            }
            this.started = true;
            // The launch is tied to the view-model scope, so it is cancelled when the view model
            // is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RequestNewDataRoutine(this, model).run(continuation));
        }
    }

    @Override // dialog.MviViewModel
    public final MviState createInitialState() {
        return new AllTopicViewState(AllTopicState.LoadingAllState.INSTANCE);
    }
}
