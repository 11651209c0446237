/*
 * Wraps one ImagePickState as a value, delegating equality and hash to it, so two holders are
 * equal exactly when their states are.
 */
package app.imagepick;

import dialog.MviState;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePickStateHolder implements MviState {
    public final ImagePickState imagePickState;

    public ImagePickStateHolder(ImagePickState imagePickState2) {
        // Null states are rejected here, so equals and hashCode can dereference the field without
        // checks.
        Intrinsics.checkNotNullParameter(imagePickState2, "imagePickState");
        this.imagePickState = imagePickState2;
    }

    @Override
    public final String toString() {
        return "State(imagePickState=" + this.imagePickState + ')';
    }

    @Override
    public final int hashCode() {
        return this.imagePickState.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImagePickStateHolder)) {
            return false;
        }
        return Intrinsics.areEqual(this.imagePickState, ((ImagePickStateHolder) obj).imagePickState);
    }
}
