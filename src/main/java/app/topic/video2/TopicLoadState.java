/*
 * Load phases of the topic screen: loading, appended with an AppendIndex, and complete.
 */
package app.topic.video2;

import dialog.MviState;
import kotlin.jvm.internal.Intrinsics;

public abstract class TopicLoadState implements MviState {

    public static final class LoadingState extends TopicLoadState {
        public static final LoadingState instance = new LoadingState();
    }

    /**
     * There is no equals override, so two AppendedState objects with equal AppendIndex values
     * still compare unequal; Loading and Complete rely on their single instances.
     */
    public static final class AppendedState extends TopicLoadState {
        public final AppendIndex appendIndex;

        public AppendedState(AppendIndex appendIndex) {
            super();
            Intrinsics.checkNotNullParameter(appendIndex, "appendIndex");
            this.appendIndex = appendIndex;
        }
    }

    public static final class CompleteState extends TopicLoadState {
        public static final CompleteState instance = new CompleteState();
    }
}
