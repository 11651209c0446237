/*
 * Defines the two one-shot effects of a password reset: a single shared success instance and an
 * error that carries its message. ResetPasswordError equals another exactly when their messages
 * are equal, and it hashes by the message.
 */
package app.login.reset;

import dialog.MviEffect;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public abstract class ResetPasswordEvent implements MviEffect {

    // 重置密码成功
    public static final class ResetPasswordSuccess extends ResetPasswordEvent {
        /**
         * Comparisons rely on identity, so code should check against INSTANCE.
         */
        public static final ResetPasswordSuccess INSTANCE = new ResetPasswordSuccess();
    }

    // 重置密码失败
    public static final class ResetPasswordError extends ResetPasswordEvent {
        public final String error;

        @NotNull
        @Override
        public String toString() {
            return "ResetPasswordError(error=" + error + ")";
        }

        public ResetPasswordError(@NotNull String error) {
            super();
            // A null message throws before the field is set.
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ResetPasswordError)) {
                return false;
            }
            ResetPasswordError other = (ResetPasswordError) o;
            if (!Intrinsics.areEqual(error, other.error)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return error.hashCode();
        }
    }

}
