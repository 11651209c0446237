/*
 * A state reducer that replaces the topic dialog's UI state with an AppendState holding the given
 * AppendIndex. The incoming state is only checked for null, and none of its contents are carried
 * over.
 */
package app.click;

public final class AppendTopicReducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AppendIndex appendIndex;

    public AppendTopicReducer(AppendIndex appendIndex) {
        super(1);
        this.appendIndex = appendIndex;
    }

    @Override
    public final Object invoke(Object topicDialogViewState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((TopicDialogUiState) topicDialogViewState, "$this$setState");
        PublishAllTopicDialogState.AppendState appendState = new PublishAllTopicDialogState.AppendState(appendIndex);
        return new TopicDialogUiState(
                appendState
        );
    }
}
