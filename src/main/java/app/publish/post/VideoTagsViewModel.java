/*
 * Routes the two load intents to their coroutines: LoadTags runs GetAllTagsCoroutine and
 * LoadTopics runs GetAllTopicCoroutine. Each is launched in viewModelScope with this view model
 * passed in, and any other intent is ignored. The state starts as TagsLoading.
 */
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
        if (intent instanceof VideoTagsIntent.LoadTags) {
            // Each intent starts a separate job, so a tag load and a topic load can run at the
            // same time. Both jobs are cancelled when the view model is cleared.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> GetAllTagsCoroutineKt.GetAllTagsCoroutine(this, continuation));
        } else if (intent instanceof VideoTagsIntent.LoadTopics) {
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> GetAllTopicCoroutineKt.GetAllTopicCoroutine(this, continuation));
        }
    }

    @Override
    public MviState createInitialState() {
        return new VideoTagsViewState(VideoTagsState.TagsLoading.INSTANCE);
    }
}
