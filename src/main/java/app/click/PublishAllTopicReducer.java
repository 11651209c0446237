/*
 * A stateless reducer that sets the topic dialog's UI state to RefreshingState, whatever the
 * previous state was. Because it holds no state, one shared INSTANCE serves every call.
 */
package app.click;

public final class PublishAllTopicReducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final PublishAllTopicReducer INSTANCE = new PublishAllTopicReducer();

    @Override
    public final Object invoke(Object topicDialogViewState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((TopicDialogUiState) topicDialogViewState, "$this$setState");
        // RefreshingState is a singleton, so every call yields the same inner state object.
        PublishAllTopicDialogState publishAllTopicDialogState = PublishAllTopicDialogState.RefreshingState.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(publishAllTopicDialogState, "publishAllTopicDialogState");
        return new TopicDialogUiState(
                publishAllTopicDialogState
        );
    }

    public PublishAllTopicReducer() {
        super(1);
    }
}
