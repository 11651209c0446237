/*
 * Defines the intents for the email step of the reset flow. VerifyEmailIntent asks
 * SignResetEmailViewModel to check the address format and then run verification. SendCodeIntent
 * asks it to send a code to the address. Both compare and hash by the email string.
 */
package app.login.reset;

import dialog.MVIIntent;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public abstract class SignResetEmailIntent implements MVIIntent {

    // 验证邮箱
    public static final class VerifyEmailIntent extends SignResetEmailIntent {
        public final String email;

        @NotNull
        @Override
        public String toString() {
            return "VerifyEmail(email=" + email + ")";
        }

        /**
         * There is no null check here. Callers must pass a non-null email, because both hashCode
         * and the view model's regex matcher dereference it.
         */
        public VerifyEmailIntent(String email) {
            this.email = email;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VerifyEmailIntent)) {
                return false;
            }
            VerifyEmailIntent other = (VerifyEmailIntent) obj;
            // Intrinsics.areEqual treats two nulls as equal.
            if (Intrinsics.areEqual(this.email, other.email)) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            return email.hashCode();
        }

    }

    // 发送验证码
    public static final class SendCodeIntent extends SignResetEmailIntent {
        public final String email;

        @NotNull
        @Override
        public String toString() {
            return "SendCode(email=" + email + ")";
        }

        public SendCodeIntent(@NotNull String email) {
            super();
            // A null email throws here, before the intent can reach handleIntent.
            Intrinsics.checkNotNullParameter(email, "email");
            this.email = email;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SendCodeIntent)) {
                return false;
            }
            SendCodeIntent other = (SendCodeIntent) o;
            if (!Intrinsics.areEqual(email, other.email)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return email.hashCode();
        }
    }

}
