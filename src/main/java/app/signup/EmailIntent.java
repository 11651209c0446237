/*
 * Defines the user intents that the email sign-up view model accepts: a singleton Next with no
 * data, and SendCode and VerifyEmail, which each carry the email text.
 * EmailSignupViewModel.handleIntent checks which subtype arrives and picks its action from that,
 * so each intent must stay a distinct class.
 */
package app.signup;

import dialog.MVIIntent;

public abstract class EmailIntent implements MVIIntent {

    /**
     * Next carries no data, so code uses the one shared INSTANCE. It has no equals override and
     * compares by identity.
     */
    public static final class Next extends EmailIntent {
        public static final Next INSTANCE = new Next();
    }

    public static final class SendCode extends EmailIntent {
        public final String email;

        @Override
        public final String toString() {
            return android.support.v4.media.d_2.f("SendCode(email=", this.email, ")");
        }

        public SendCode(String email) {
            this.email = email;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SendCode)) {
                return false;
            }
            SendCode sendCode = (SendCode) obj;
            // Two SendCode intents are equal when their email strings are equal.
            // Intrinsics.areEqual also accepts nulls on either side.
            return kotlin.jvm.internal.Intrinsics.areEqual(this.email, sendCode.email);
        }

        @Override
        public final int hashCode() {
            return this.email.hashCode();
        }
    }

    public static final class VerifyEmail extends EmailIntent {
        public final String email;

        @Override
        public final String toString() {
            return android.support.v4.media.d_2.f("VerifyEmail(email=", this.email, ")");
        }

        /**
         * SendCodeClickListener builds this from the trimmed input text. The view model checks the
         * format before it launches VerifyEmailFlow.
         */
        public VerifyEmail(String email) {
            this.email = email;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VerifyEmail)) {
                return false;
            }
            VerifyEmail verifyEmail = (VerifyEmail) obj;
            return kotlin.jvm.internal.Intrinsics.areEqual(this.email, verifyEmail.email);
        }

        @Override
        public final int hashCode() {
            return this.email.hashCode();
        }
    }
}
