package app.publish.post;

import dialog.MviState;
import app.crypto.k_2;

/**
 * Equality and hash delegate to the wrapped state, so wrappers of equal states are equal; toString
 * prints it as State(...).
 */
public final class VideoPostViewState implements MviState {

    public final VideoPostState videoPostState;

    public VideoPostViewState(VideoPostState videoPostState) {
        k_2.f(videoPostState, "videoPostState");
        this.videoPostState = videoPostState;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoPostViewState) || !k_2.a(this.videoPostState, ((VideoPostViewState) obj).videoPostState)) {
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
