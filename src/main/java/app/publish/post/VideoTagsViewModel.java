package app.publish.post;

import androidx.lifecycle.ViewModelKt;

import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class VideoTagsViewModel extends MviViewModel {
    @Override
    public void handleIntent(MVIIntent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        // LoadTags and LoadTopics each start their own job in viewModelScope; other intents are
        // ignored.
        if (intent instanceof VideoTagsIntent.LoadTags) {
            vl.f.e(ViewModelKt.getViewModelScope(this), null, new LoadTagsLambda(this, null), 3);
        } else if (intent instanceof VideoTagsIntent.LoadTopics) {
            vl.f.e(ViewModelKt.getViewModelScope(this), null, new LoadTopicsLambda(this, null), 3);
        }
    }

    @Override
    public MviState createInitialState() {
        // The tags screen starts in TagsLoading.
        return new VideoTagsViewState(VideoTagsState.TagsLoading.INSTANCE);
    }
}
