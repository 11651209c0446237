/*
 * User intents for the code screen: a verify intent that carries the entered code, and a singleton
 * resend intent.
 */
package app.signup.inputcode;

import dialog.MVIIntent;

public abstract class SignupIntent implements MVIIntent {

    public static final class VerifyCodeIntent extends SignupIntent {

        /**
         * The constructor rejects null, which lets hashCode call code.hashCode without a null
         * check.
         */
        public final String code;

        public VerifyCodeIntent(String code) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(code, "code");
            this.code = code;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VerifyCodeIntent)) {
                return false;
            }
            return kotlin.jvm.internal.Intrinsics.areEqual(this.code, ((VerifyCodeIntent) obj).code);
        }

        @Override
        public int hashCode() {
            return this.code.hashCode();
        }

        @Override
        public String toString() {
            return android.support.v4.media.d_2.f("VerifyCode(code=", this.code, ")");
        }
    }

    public static final class ResendCodeIntent extends SignupIntent {

        /**
         * It has no fields, so one shared instance serves every resend request.
         */
        public static final ResendCodeIntent INSTANCE = new ResendCodeIntent();
    }
}
