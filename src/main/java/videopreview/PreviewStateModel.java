/*
 * Immutable MVI state for video preview that wraps one VideoPreviewState. The constructor
 * restricts the wrapped state to Idle.
 */
package videopreview;

import dialog.MviState;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewStateModel implements MviState {
    public final VideoPreviewState videoPreviewState;

    public PreviewStateModel(VideoPreviewState.Idle idle) {
        Intrinsics.checkNotNullParameter(idle, "videoPreviewState");
        this.videoPreviewState = idle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreviewStateModel)) {
            return false;
        }
        // Equality, the hash code and the text all come from the wrapped state. Holders of the
        // shared Idle instance are therefore equal.
        return Intrinsics.areEqual(this.videoPreviewState, ((PreviewStateModel) obj).videoPreviewState);
    }

    @Override
    public final int hashCode() {
        return this.videoPreviewState.hashCode();
    }

    @Override
    public final String toString() {
        return "State(videoPreviewState=" + this.videoPreviewState + ")";
    }
}
