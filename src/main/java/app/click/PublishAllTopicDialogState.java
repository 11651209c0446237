/*
 * The set of topic dialog states: a refreshing singleton, an idle singleton, and an append state
 * that carries the start position and count of added items. None of them overrides equals, so
 * every state is compared by identity.
 */
package app.click;

import dialog.MviState;

public abstract class PublishAllTopicDialogState implements MviState {
    public static final class RefreshingState extends PublishAllTopicDialogState {
        public static final PublishAllTopicDialogState.RefreshingState INSTANCE = new PublishAllTopicDialogState.RefreshingState();
    }

    /**
     * Two append states holding equal indexes are still unequal, because this class keeps the
     * identity equals.
     */
    public static final class AppendState extends PublishAllTopicDialogState {
        private final AppendIndex appendIndex;

        public AppendState(AppendIndex appendIndex) {
            super();
            // A null index is rejected at construction, so getAppendIndex never returns null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appendIndex, "appendIndex");
            this.appendIndex = appendIndex;
        }

        public final AppendIndex getAppendIndex() {
            return this.appendIndex;
        }
    }

    public static final class IdleState extends PublishAllTopicDialogState {
        public static final PublishAllTopicDialogState.IdleState INSTANCE = new PublishAllTopicDialogState.IdleState();
    }
}
