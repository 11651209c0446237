package app.click;

/**
 * Ignores the current state and always yields RefreshingState. It holds no fields, so one shared
 * INSTANCE serves every caller.
 */
public final class PublishAllTopicReducer extends ml.l_2 implements ll.l_2 {
    public static final PublishAllTopicReducer INSTANCE = new PublishAllTopicReducer();

    @Override
    public final Object invoke(Object topicDialogViewState) {
        ml.k_2.f((TopicDialogUiState) topicDialogViewState, "$this$setState");
        PublishAllTopicDialogState publishAllTopicDialogState = PublishAllTopicDialogState.RefreshingState.INSTANCE;
        ml.k_2.f(publishAllTopicDialogState, "publishAllTopicDialogState");
        return new TopicDialogUiState(
                publishAllTopicDialogState
        );
    }

    public PublishAllTopicReducer() {
        super(1);
    }
}
