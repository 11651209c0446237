/*
 * Wraps the current VideoPostState as the post screen's MVI state. Equality and hashing defer to
 * the wrapped state, so two wrappers around the shared Loading or Success instance compare equal.
 */
package app.publish.post;

import dialog.MviState;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPostViewState implements MviState {

    public final VideoPostState videoPostState;

    public VideoPostViewState(VideoPostState videoPostState) {
        // A null state throws here, so equals and hashCode can use the field directly.
        Intrinsics.checkNotNullParameter(videoPostState, "videoPostState");
        this.videoPostState = videoPostState;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoPostViewState) || !Intrinsics.areEqual(this.videoPostState, ((VideoPostViewState) obj).videoPostState)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.videoPostState.hashCode();
    }

    public String toString() {
        return "State(videoPostState=" + this.videoPostState + ")";
    }
}
