package app.profile.ads;

import app.publish.error.ThrowableSupplier;
import dialog.MviEffect;
import kotlin.jvm.internal.Intrinsics;

/**
 * Effect carrying a load error. Equality and hash delegate to the error object.
 */
public final class ProfileErrorState implements MviEffect {
    public final ThrowableSupplier error;

    public ProfileErrorState(ThrowableSupplier error) {
        // Rejecting null here keeps hashCode free of a null check.
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileErrorState)) {
            return false;
        }
        ProfileErrorState profileErrorState = (ProfileErrorState) obj;
        return Intrinsics.areEqual(this.error, profileErrorState.error);
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "ProfileError(error=" + this.error + ")";
    }
}
