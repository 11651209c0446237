/*
 * Immutable screen state for the MVI view model: the current list wrapper plus a fetching flag.
 * States compare and hash by value over both fields.
 */
package app.profile.ads;

import app.profile.model2.ProfileVideoListModelWrapper;
import dialog.MviState;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileVideoState implements MviState {
    public final boolean fetching;
    /**
     * May be null, for instance in the default state. equals and hashCode accept null here.
     */
    public final ProfileVideoListModelWrapper videoListModelWrapper;

    public ProfileVideoState(ProfileVideoListModelWrapper videoListModelWrapper, boolean fetching) {
        this.videoListModelWrapper = videoListModelWrapper;
        this.fetching = fetching;
    }

    /**
     * Kotlin-default style constructor. Bit 2 set in mask forces fetching to false, and the wrapper
     * is always null. Example: (true, 0) gives fetching true, and (true, 2) gives false.
     */
    public ProfileVideoState(boolean fetching, int mask) {
        this(null, (mask & 2) != 0 ? false : fetching);
    }

    public ProfileVideoState() {
        // Mask 3 has bit 2 set, so the default state has a null wrapper and fetching false.
        this(false, 3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileVideoState)) {
            return false;
        }
        ProfileVideoState profileVideoState = (ProfileVideoState) obj;
        return Intrinsics.areEqual(this.videoListModelWrapper, profileVideoState.videoListModelWrapper) && this.fetching == profileVideoState.fetching;
    }

    @Override
    public final int hashCode() {
        ProfileVideoListModelWrapper profileVideoListModelWrapper = this.videoListModelWrapper;
        // Example: a null wrapper with fetching true hashes to 0*31 + 1 = 1.
        return (this.fetching ? 1 : 0) + ((profileVideoListModelWrapper == null ? 0 : profileVideoListModelWrapper.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "State(videoListModelWrapper=" + this.videoListModelWrapper + ", fetching=" + this.fetching + ")";
    }
}
