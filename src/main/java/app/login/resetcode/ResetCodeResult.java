/*
 * Effects emitted for the outcome of the resend and verify requests of the reset-code screen. Each
 * request has an error variant carrying a non-null message; resend has a shared success instance,
 * and a verify success carries a possibly null result string. Each variant with a field compares
 * and hashes by that single string, so two errors of the same class with the same text are equal.
 */
package app.login.resetcode;

import dialog.MviEffect;

import kotlin.jvm.internal.Intrinsics;

public abstract class ResetCodeResult implements MviEffect {

    /**
     * Resend failure; the constructor throws on a null message, so hashCode can call
     * error.hashCode without a null check.
     */
    public static final class ResendCodeError extends ResetCodeResult {

        public final String error;

        public ResendCodeError(String error) {
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ResendCodeError) || !Intrinsics.areEqual(this.error, ((ResendCodeError) other).error)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return this.error.hashCode();
        }

        public final String toString() {
            return android.support.v4.media.d_2.f("ResendCodeError(error=", this.error, ")");
        }
    }

    /**
     * Singleton with no fields and no equals override, so comparisons fall back to identity with
     * INSTANCE.
     */
    public static final class ResendCodeSuccess extends ResetCodeResult {

        public static final ResendCodeSuccess INSTANCE = new ResendCodeSuccess();
    }

    /**
     * Verify failure, kept apart from ResendCodeError: equals checks the exact class, so the same
     * message in each still yields unequal objects.
     */
    public static final class VerifyCodeError extends ResetCodeResult {

        public final String error;

        public VerifyCodeError(String error) {
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VerifyCodeError) || !Intrinsics.areEqual(this.error, ((VerifyCodeError) other).error)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return this.error.hashCode();
        }

        public final String toString() {
            return android.support.v4.media.d_2.f("VerifyCodeError(error=", this.error, ")");
        }
    }

    /**
     * The constructor accepts a null result, and hashCode treats a null result as zero.
     */
    public static final class VerifyCodeSuccess extends ResetCodeResult {

        public final String result;

        public VerifyCodeSuccess(String result) {
            this.result = result;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // areEqual accepts nulls, so two successes whose results are both null compare equal.
            if (!(other instanceof VerifyCodeSuccess) || !Intrinsics.areEqual(this.result, ((VerifyCodeSuccess) other).result)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return this.result == null ? 0 : this.result.hashCode();
        }

        public final String toString() {
            return android.support.v4.media.d_2.f("VerifyCodeSuccess(result=", this.result, ")");
        }
    }
}
