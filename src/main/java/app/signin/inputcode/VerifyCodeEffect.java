/*
 * One-shot MVI effects for the verify-code flow. Two stateless singletons signal that a code was
 * sent or verified. Two value classes carry the error message from a failed resend or a failed
 * verification, and they compare and hash by that message alone.
 */
package app.signin.inputcode;

import android.support.v4.media.d_2;

import dialog.MviEffect;

import kotlin.jvm.internal.Intrinsics;

public abstract class VerifyCodeEffect implements MviEffect {

  public static final class CodeSentEffect extends VerifyCodeEffect {
    public static final CodeSentEffect INSTANCE = new CodeSentEffect();
  }

  public static final class CodeVerifiedEffect extends VerifyCodeEffect {
    public static final CodeVerifiedEffect INSTANCE = new CodeVerifiedEffect();
  }

  /**
   * Effect to handle an error when resending the code.
   */
  public static final class ResendCodeError extends VerifyCodeEffect {
    public final String error;

    public ResendCodeError(String error) {
      // Null messages are rejected here, which lets hashCode call error.hashCode without a null
      // check.
      Intrinsics.checkNotNullParameter(error, "error");
      this.error = error;
    }

    @Override
    public final String toString() {
      return d_2.f("ResendCodeError(error=", this.error, ")");
    }

    @Override
    public final boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof ResendCodeError)) {
        return false;
      }
      // Equality also requires the same class, so a ResendCodeError never equals a VerifyCodeError
      // with the same text.
      return Intrinsics.areEqual(this.error, ((ResendCodeError) obj).error);
    }

    @Override
    public final int hashCode() {
      return this.error.hashCode();
    }
  }

  /**
   * Effect to handle an error when verifying the code.
   *
   * @param error The error message.
   */
  public static final class VerifyCodeError extends VerifyCodeEffect {
    public final String error;

    public VerifyCodeError(String error) {
      // Same null rule as ResendCodeError, for the same hashCode reason.
      Intrinsics.checkNotNullParameter(error, "error");
      this.error = error;
    }

    @Override
    public final String toString() {
      return d_2.f("VerifyCodeError(error=", this.error, ")");
    }

    @Override
    public final boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof VerifyCodeError)) {
        return false;
      }
      return Intrinsics.areEqual(this.error, ((VerifyCodeError) obj).error);
    }

    @Override
    public final int hashCode() {
      return this.error.hashCode();
    }
  }
}
