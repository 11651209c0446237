/*
 * Wraps one ProfileOtherState as the MVI state type held by the view model. Reducers build new
 * holders through of, and equality and hash delegate to the wrapped state, so holders around equal
 * states are equal.
 */
package profile.other;

import dialog.MviState;

public final class ProfileOtherStateHolder implements MviState {
    public final ProfileOtherState profileOtherState;

    public ProfileOtherStateHolder(ProfileOtherState profileOtherState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileOtherState, "profileOtherState");
        this.profileOtherState = profileOtherState;
    }

    /**
     * Static factory that null-checks and then calls the constructor, which checks again.
     */
    public static ProfileOtherStateHolder of(ProfileOtherState profileOtherState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileOtherState, "profileOtherState");
        return new ProfileOtherStateHolder(profileOtherState);
    }

    /**
     * Equality depends only on the wrapped state, so a reducer returning an equal state produces
     * an equal holder.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileOtherStateHolder)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.profileOtherState, ((ProfileOtherStateHolder) obj).profileOtherState);
    }

    public final int hashCode() {
        return this.profileOtherState.hashCode();
    }

    public final String toString() {
        return "State(profileOtherState=" + this.profileOtherState + ")";
    }
}
