/*
 * Defines the one-shot effects the email reset flow emits. They cover an empty event sent before
 * validation, the success or failure of email verification, the success or failure of sending a
 * code, and a web-link jump. Each variant that carries a value compares and hashes by its fields,
 * so two effects with the same text are equal. EmptyEvent is one shared instance and compares by
 * identity.
 */
package app.login.reset;

import dialog.MviEffect;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public abstract class EmailResetState implements MviEffect {

    // 空事件，校验邮箱前发送
    public static final class EmptyEvent extends EmailResetState {
        /**
         * equals is not overridden here, so only this instance equals itself; checks should
         * compare against INSTANCE.
         */
        public static final EmptyEvent INSTANCE = new EmptyEvent();
    }

    // 邮件验证成功
    public static final class VerifyEmailSuccess extends EmailResetState {
        public final String email;
        /**
         * This flag travels with the verified email and takes part in equals and hashCode.
         */
        public final boolean hasRegister;

        public VerifyEmailSuccess(String email, boolean hasRegister) {
            // Only email is null-checked; a null email throws before any field is set.
            Intrinsics.checkNotNullParameter(email, "email");
            this.email = email;
            this.hasRegister = hasRegister;
        }

        @NotNull
        @Override
        public String toString() {
            return "VerifyEmailSuccess(email=" + email + ", hasRegister=" + hasRegister + ")";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof VerifyEmailSuccess)) {
                return false;
            }
            VerifyEmailSuccess other = (VerifyEmailSuccess) o;
            if (!Intrinsics.areEqual(this.email, other.email)) {
                return false;
            }
            return this.hasRegister == other.hasRegister;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            // The hash is the email hash times 31, plus 1 when hasRegister is true. For example,
            // email "a" (hash 97) with true gives 97*31+1 = 3008.
            int result = this.email.hashCode() * prime;
            result = result + (this.hasRegister ? 1 : 0);
            return result;
        }
    }


    // 邮件验证失败
    public static final class VerifyEmailError extends EmailResetState {
        /**
         * This is the message text; equality and hash use only this string.
         */
        public final String error;

        @NotNull
        @Override
        public String toString() {
            return "VerifyEmailError(error=" + error + ")";
        }

        public VerifyEmailError(@NotNull String error) {
            super();
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof VerifyEmailError)) {
                return false;
            }
            VerifyEmailError other = (VerifyEmailError) o;
            if (!Intrinsics.areEqual(this.error, other.error)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return error.hashCode();
        }
    }


    // 发送验证码成功
    public static final class SendCodeSuccess extends EmailResetState {
        public final String email;

        @NotNull
        @Override
        public String toString() {
            return "SendCodeSuccess(email=" + email + ")";
        }

        public SendCodeSuccess(@NotNull String email) {
            super();
            Intrinsics.checkNotNullParameter(email, "email");
            this.email = email;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SendCodeSuccess)) {
                return false;
            }
            SendCodeSuccess other = (SendCodeSuccess) o;
            // Intrinsics.areEqual tolerates nulls, though the constructor already rejects a null
            // email.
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

    // 发送验证码失败
    public static final class SendCodeError extends EmailResetState {
        public final String error;

        @NotNull
        @Override
        public String toString() {
            return "SendCodeError(error=" + error + ")";
        }

        public SendCodeError(@NotNull String error) {
            super();
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SendCodeError)) {
                return false;
            }
            SendCodeError other = (SendCodeError) o;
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

    /**
     * JumpLinkWeb has no fields, so every instance equals every other and all of them hash to 0.
     * toString still prints a link of null.
     */
    public static final class JumpLinkWeb extends EmailResetState {

        @NotNull
        @Override
        public String toString() {
            return "JumpLinkWeb(link=null)";
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof JumpLinkWeb)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 0;
        }
    }
}
