/*
 * Intents the email sign-in screen can dispatch: Idle, SendCode and VerifyEmail, where the last
 * two carry an email and a password. Idle is a singleton compared by identity. The other two
 * compare, hash and print by both of their fields.
 */
package login2;

import dialog.MVIIntent;
import kotlin.jvm.internal.Intrinsics;

public abstract class SignInAction implements MVIIntent {

    public static final class Idle extends SignInAction {
        public static final SignInAction.Idle INSTANCE = new SignInAction.Idle();
    }

    public static final class SendCode extends SignInAction {
        public final String email;
        /**
         * Both fields are null-checked on construction, so hashCode can use them directly.
         */
        public final String password;

        @Override
        public final String toString() {
            return androidx.appcompat.widget.l_2.h("SendCode(email=", email, ", password=", password, ")");
        }

        public SendCode(String email, String password) {
            Intrinsics.checkNotNullParameter(email, "email");
            Intrinsics.checkNotNullParameter(password, "password");
            this.email = email;
            this.password = password;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SignInAction.SendCode)) {
                return false;
            }
            SignInAction.SendCode other = (SignInAction.SendCode) o;
            if (!Intrinsics.areEqual(email, other.email)) {
                return false;
            }
            if (!Intrinsics.areEqual(password, other.password)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The hash is 31 times the email hash plus the password hash, so hashes of 3 and 4
            // give 97.
            int hash = email.hashCode() * 31;
            return password.hashCode() + hash;
        }
    }

    public static final class VerifyEmail extends SignInAction {
        public final String email;
        /**
         * OnSubmitClick dispatches this action with the trimmed email text and the input view's
         * text as the password.
         */
        public final String password;

        @Override
        public final String toString() {
            return androidx.appcompat.widget.l_2.h("VerifyEmail(email=", email, ", password=", password, ")");
        }

        public VerifyEmail(String email, String password) {
            this.email = email;
            this.password = password;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SignInAction.VerifyEmail)) {
                return false;
            }
            SignInAction.VerifyEmail other = (SignInAction.VerifyEmail) o;
            if (!Intrinsics.areEqual(email, other.email)) {
                return false;
            }
            if (!Intrinsics.areEqual(password, other.password)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // This uses the same scheme as SendCode, yet a VerifyEmail never equals a SendCode
            // with the same strings, because equals checks the exact subtype.
            int hash = email.hashCode() * 31;
            return password.hashCode() + hash;
        }
    }
}
