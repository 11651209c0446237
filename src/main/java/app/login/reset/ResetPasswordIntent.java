/*
 * Defines the intent that asks a view model to reset a password. ResetPasswordRequest carries the
 * new password, and equality and hashing go by that string.
 */
package app.login.reset;

import dialog.MVIIntent;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public abstract class ResetPasswordIntent implements MVIIntent {

    // 重置密码
    public static final class ResetPasswordRequest extends ResetPasswordIntent {
        public final String password;

        @NotNull
        @Override
        public String toString() {
            return "ResetPassword(password=" + password + ")";
        }

        /**
         * There is no null check here, but hashCode calls password.hashCode(), so a request with a
         * null password must never be hashed.
         */
        public ResetPasswordRequest(String password) {
            this.password = password;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ResetPasswordRequest)) {
                return false;
            }
            ResetPasswordRequest other = (ResetPasswordRequest) obj;
            if (Intrinsics.areEqual(this.password, other.password)) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            return password.hashCode();
        }
    }
}
