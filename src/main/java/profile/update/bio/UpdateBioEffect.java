/*
 * One-off effects of the bio update flow, emitted as MviEffect values. Cancelled and Closed are
 * stateless singletons, while UpdateBioError carries a message. UpdateBioError compares and hashes
 * by that message alone, so two errors with the same text are equal.
 */
package profile.update.bio;

import kotlin.jvm.internal.Intrinsics;

import dialog.MviEffect;

public abstract class UpdateBioEffect implements MviEffect {

    /**
     * Has no equals override, so instances compare by identity; code should compare against
     * INSTANCE.
     */
    public static final class UpdateBioCancelled extends UpdateBioEffect {

        public static final UpdateBioCancelled INSTANCE = new UpdateBioCancelled();
    }

    public static final class UpdateBioClosed extends UpdateBioEffect {

        public static final UpdateBioClosed INSTANCE = new UpdateBioClosed();
    }

    public static final class UpdateBioError extends UpdateBioEffect {

        public final String error;

        public UpdateBioError(String error) {
            // Rejecting null here is what lets hashCode call error.hashCode() with no null check.
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateBioError)) {
                return false;
            }
            UpdateBioError updateBioError = (UpdateBioError) obj;
            if (!Intrinsics.areEqual(this.error, updateBioError.error)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public String toString() {
            return android.support.v4.media.d_2.f("UpdateBioError(error=", this.error, ")");
        }
    }
}
