/*
 * Effects for the results of verifying and resending a code: a success with an optional result
 * string, a verification error, a resend error, and a singleton idle case. The cases that carry a
 * value compare and hash by their one string field.
 */
package app.signup.inputcode;

import dialog.MviEffect;

public abstract class VerifyCodeResult implements MviEffect {

    public static final class VerifyCodeSuccess extends VerifyCodeResult {

        /**
         * May be null because the constructor does not check it; hashCode maps null to 0, and
         * areEqual treats two nulls as equal.
         */
        public final String result;

        public VerifyCodeSuccess(String result) {
            this.result = result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VerifyCodeSuccess)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.result, ((VerifyCodeSuccess) obj).result);
        }

        @Override
        public int hashCode() {
            return this.result == null ? 0 : this.result.hashCode();
        }

        @Override
        public String toString() {
            return android.support.v4.media.d_2.f("VerifyCodeSuccess(result=", this.result, ")");
        }
    }

    public static final class VerifyCodeError extends VerifyCodeResult {

        /**
         * The constructor rejects null, so hashCode can call error.hashCode directly.
         */
        public final String error;

        public VerifyCodeError(String error) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VerifyCodeError)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.error, ((VerifyCodeError) obj).error);
        }

        @Override
        public int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public String toString() {
            return android.support.v4.media.d_2.f("VerifyCodeError(error=", this.error, ")");
        }
    }

    public static final class VerifyCodeIdle extends VerifyCodeResult {

        /**
         * Carries no data and compares by identity.
         */
        public static final VerifyCodeIdle INSTANCE = new VerifyCodeIdle();
    }

    /**
     * This is a separate class from VerifyCodeError, so a failed resend never equals a failed
     * verification, even when both carry the same message.
     */
    public static final class ResendCodeError extends VerifyCodeResult {

        public final String error;

        /**
         * The error must not be null, as in VerifyCodeError; it is checked here so that hashCode
         * needs no null check.
         */
        public ResendCodeError(String error) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ResendCodeError)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.error, ((ResendCodeError) obj).error);
        }

        @Override
        public int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public String toString() {
            return android.support.v4.media.d_2.f("ResendCodeError(error=", this.error, ")");
        }
    }
}
