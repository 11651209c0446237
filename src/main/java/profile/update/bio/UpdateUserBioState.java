/*
 * Progress of the bio update: Idle is a singleton with identity equality, and Success carries a
 * result string. Success compares and hashes by that result.
 */
package profile.update.bio;

import kotlin.jvm.internal.Intrinsics;

import dialog.MviState;

public abstract class UpdateUserBioState implements MviState {

    public static final class UpdateUserBioIdle extends UpdateUserBioState {

        public static final UpdateUserBioIdle INSTANCE = new UpdateUserBioIdle();
    }

    public static final class UpdateUserBioSuccess extends UpdateUserBioState {

        public final String result;

        public UpdateUserBioSuccess(String result) {
            // Stored without a null check; equals tolerates null through Intrinsics.areEqual, but
            // hashCode dereferences result, so it must be non-null before hashing.
            this.result = result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateUserBioSuccess)) {
                return false;
            }
            UpdateUserBioSuccess updateUserBioSuccess = (UpdateUserBioSuccess) obj;
            if (!Intrinsics.areEqual(this.result, updateUserBioSuccess.result)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.result.hashCode();
        }

        @Override
        public String toString() {
            return android.support.v4.media.d_2.f("UpdateUserBioSuccess(result=", this.result, ")");
        }
    }
}
