package app.signin.inputcode;

import android.support.v4.media.d_2;

import dialog.MVIIntent;

import kotlin.jvm.internal.Intrinsics;

/**
 * A sealed class representing the different intents for the verify code page.
 */
public abstract class VerifyCodeIntent implements MVIIntent {

  /**
   * Intent to verify the code with the given [code].
   */
  public static final class VerifyCodeInput extends VerifyCodeIntent {
    /**
     * Must not be null. Equality and hashing rest on the code text only.
     */
    public final String code;

    public VerifyCodeInput(String code) {
      Intrinsics.checkNotNullParameter(code, "code");
      this.code = code;
    }

    @Override
    public final String toString() {
      // The printed name is "VerifyCode", not the class name.
      return d_2.f("VerifyCode(code=", this.code, ")");
    }

    @Override
    public final boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof VerifyCodeInput)) {
        return false;
      }
      return Intrinsics.areEqual(this.code, ((VerifyCodeInput) obj).code);
    }

    @Override
    public final int hashCode() {
      return this.code.hashCode();
    }

  }

  /**
   * Intent to resend the code.
   */
  public static final class ResendCodeIntent extends VerifyCodeIntent {
    /**
     * A single shared instance, since a resend carries no data.
     */
    public static final ResendCodeIntent INSTANCE = new ResendCodeIntent();
  }
}
