/*
 * Immutable view state holding one VideoPickState, which must not be null. Equality and hash
 * delegate to that inner state. Idle, Empty and Appended keep Object's equals, so two view states
 * are equal only when they hold the very same state object, and each new Appended compares as a
 * change even for an equal index.
 */
package app.publish.pick;

import kotlin.jvm.internal.Intrinsics;
import dialog.MviState;

public final class VideoPickViewState implements MviState {
    public final VideoPickState videoPickState;

    public VideoPickViewState(VideoPickState videoPickState) {
        Intrinsics.checkNotNullParameter(videoPickState, "videoPickState");
        this.videoPickState = videoPickState;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoPickViewState)) {
            return false;
        }
        VideoPickViewState videoPickViewState = (VideoPickViewState) o;
        return Intrinsics.areEqual(this.videoPickState, videoPickViewState.videoPickState);
    }

    @Override
    public final int hashCode() {
        return this.videoPickState.hashCode();
    }

    @Override
    public final String toString() {
        return "State(videoPickState=" + this.videoPickState + ")";
    }
}
