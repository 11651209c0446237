/*
 * Wraps the current VideoTagsState as the tags screen's MVI state, delegating equality and hashing
 * to it. The constructor rejects null, so those methods use the field directly.
 */
package app.publish.post;

import dialog.MviState;
import kotlin.jvm.internal.Intrinsics;

public final class VideoTagsViewState implements MviState {

    public final VideoTagsState videoTagsState;

    public VideoTagsViewState(VideoTagsState videoTagsState) {
        Intrinsics.checkNotNullParameter(videoTagsState, "videoTagsState");
        this.videoTagsState = videoTagsState;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoTagsViewState) || !Intrinsics.areEqual(this.videoTagsState, ((VideoTagsViewState) obj).videoTagsState)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.videoTagsState.hashCode();
    }

    public String toString() {
        // Uses the same "State(" prefix as VideoPostViewState; the field name inside is what tells
        // the two apart in logs.
        return "State(videoTagsState=" + this.videoTagsState + ")";
    }
}
