package app.click;

/**
 * Replaces the whole dialog state with an AppendState built from appendIndex. The previous state
 * is discarded.
 */
public final class AppendTopicReducer extends ml.l_2 implements ll.l_2 {
    public final AppendIndex appendIndex;

    public AppendTopicReducer(AppendIndex appendIndex) {
        super(1);
        this.appendIndex = appendIndex;
    }

    @Override
    public final Object invoke(Object topicDialogViewState) {
        ml.k_2.f((TopicDialogUiState) topicDialogViewState, "$this$setState");
        PublishAllTopicDialogState.AppendState appendState = new PublishAllTopicDialogState.AppendState(appendIndex);
        return new TopicDialogUiState(
                appendState
        );
    }
}
