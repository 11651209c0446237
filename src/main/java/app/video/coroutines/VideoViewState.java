/*
 * Immutable MVI state that wraps one required VideoState. equals and hashCode delegate to that
 * VideoState, so two states that wrap equal VideoStates are equal.
 */
package app.video.coroutines;

import dialog.MviState;

public final class VideoViewState implements MviState {

    public final VideoState videoState;

    public VideoViewState(VideoState videoState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoState, "videoState");
        this.videoState = videoState;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The printed label is State2, not this class's name, so logs show VideoViewState under
        // that name.
        sb.append("State2(videoState=");
        sb.append(this.videoState);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Delegating the hash keeps it consistent with equals, which compares only videoState.
        return this.videoState.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoViewState)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.videoState, ((VideoViewState) obj).videoState)) {
            return false;
        }
        return true;
    }
}
