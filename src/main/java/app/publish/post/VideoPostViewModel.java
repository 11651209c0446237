/*
 * Turns PostWork intents into a publish job. handleIntent unpacks the video, title, tags and
 * topics, then launches VideoPostWorkLambda with them in the view model's coroutine scope; any
 * other intent is ignored. The screen starts in the Loading state.
 */
package app.publish.post;

import androidx.lifecycle.ViewModelKt;

import com.albevo.music.modules.publish.pick.VideoMeta;

import app.publish.model.PublishTagModel;
import app.publish.model.PublishTopicModel;
import dialog.MVIIntent;
import dialog.MviState;
import dialog.MviViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class VideoPostViewModel extends MviViewModel {
    @Override
    public void handleIntent(MVIIntent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (intent instanceof PostIntent.PostWork) {
            PostIntent.PostWork postWork = (PostIntent.PostWork) intent;
            VideoMeta videoMeta = postWork.videoMeta;
            String title = postWork.title;
            List<PublishTagModel> tags = postWork.tags;
            List<PublishTopicModel> topics = postWork.topics;
            // The job runs in viewModelScope, so it is cancelled when the view model is cleared.
            // Each dispatch launches its own job, so two PostWork intents start two posts.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new VideoPostWorkLambda(videoMeta, title, tags, topics, this).invoke(continuation));
        }
    }

    @Override
    public MviState createInitialState() {
        // The initial state is Loading, wrapped in a view state.
        return new VideoPostViewState(VideoPostState.Loading.INSTANCE);
    }
}
