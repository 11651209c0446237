/*
 * Outcomes of a username update, shown as MVI effects rather than screen state despite the name.
 * Error carries a non-null message compared by value; Idle is a shared singleton.
 */
package app.login.signup;

import android.support.v4.media.d_2;

import kotlin.jvm.internal.Intrinsics;

import dialog.MviEffect;

public abstract class UpdateUserNameState implements MviEffect {

    public static final class UpdateUserNameError extends UpdateUserNameState {
        public final String error;

        public UpdateUserNameError(String error) {
            // A null message throws here, so hashCode can read it without a check.
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UpdateUserNameError)) {
                return false;
            }
            UpdateUserNameError updateUserNameError = (UpdateUserNameError) obj;
            // Errors with the same message text are equal.
            return Intrinsics.areEqual(this.error, updateUserNameError.error);
        }

        @Override
        public final int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public final String toString() {
            return d_2.f("UpdateUserNameError(error=", this.error, ")");
        }
    }

    public static final class UpdateUserNameIdle extends UpdateUserNameState {
        /**
         * Idle keeps identity equality, so only the shared INSTANCE equals itself.
         */
        public static final UpdateUserNameIdle INSTANCE = new UpdateUserNameIdle();
    }
}
