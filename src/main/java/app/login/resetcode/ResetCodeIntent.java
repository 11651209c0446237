/*
 * Defines the two user intents of the reset-code screen that ResetInputCodeViewModel.handleIntent
 * dispatches on. One is a stateless resend request shared as a single instance, and the other is a
 * verify request carrying the entered code.
 */
package app.login.resetcode;

import dialog.MVIIntent;

import kotlin.jvm.internal.Intrinsics;

public abstract class ResetCodeIntent implements MVIIntent {

    public static final class ResendCodeIntent extends ResetCodeIntent {

        public static final ResendCodeIntent INSTANCE = new ResendCodeIntent();
    }

    public static final class VerifyCodeIntent extends ResetCodeIntent {

        /**
         * The entered code is never null because the constructor rejects null, and it alone
         * defines equality and hash.
         */
        public final String code;

        public VerifyCodeIntent(String code) {
            Intrinsics.checkNotNullParameter(code, "code");
            this.code = code;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VerifyCodeIntent) || !Intrinsics.areEqual(this.code, ((VerifyCodeIntent) other).code)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return this.code.hashCode();
        }

        public final String toString() {
            return android.support.v4.media.d_2.f("VerifyCode(code=", this.code, ")");
        }
    }
}
