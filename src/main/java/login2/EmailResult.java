/*
 * One-shot effects of the email sign-in flow: opening a web link, resetting, and the success or
 * error outcomes of sending a code and of verifying an email. Reset is a singleton compared by
 * identity. Every other subtype is a value type whose equals, hashCode and toString cover all of
 * its fields. The constructors of the send and verify results null-check their string fields, so
 * their hashCode can call those fields' hashCode directly.
 */
package login2;

import dialog.MviEffect;
import kotlin.jvm.internal.Intrinsics;

public abstract class EmailResult implements MviEffect {

    /**
     * Carries the address of a page to open; PrivacyPolicyLinkProvider and TermsOfUseLinkProvider
     * create these.
     */
    public static final class JumpLinkWeb extends EmailResult {
        public final String link;

        public JumpLinkWeb(String link) {
            this.link = link;
        }

        @Override
        public final String toString() {
            return android.support.v4.media.d_2.f("JumpLinkWeb(link=", link, ")");
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof EmailResult.JumpLinkWeb)) {
                return false;
            }
            EmailResult.JumpLinkWeb other = (EmailResult.JumpLinkWeb) o;
            if (!Intrinsics.areEqual(link, other.link)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return link.hashCode();
        }
    }

    public static final class Reset extends EmailResult {
        /**
         * One shared instance, which SignUpIdleProvider supplies.
         */
        public static final EmailResult.Reset INSTANCE = new EmailResult.Reset();
    }

    public static final class SendCodeSuccess extends EmailResult {
        /**
         * The address the code was sent to, which is the only field compared and hashed.
         */
        public final String email;

        public SendCodeSuccess(String email) {
            Intrinsics.checkNotNullParameter(email, "email");
            this.email = email;
        }

        @Override
        public final String toString() {
            return android.support.v4.media.d_2.f("SendCodeSuccess(email=", email, ")");
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof EmailResult.SendCodeSuccess)) {
                return false;
            }
            EmailResult.SendCodeSuccess other = (EmailResult.SendCodeSuccess) o;
            if (!Intrinsics.areEqual(email, other.email)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return email.hashCode();
        }
    }

    public static final class SendCodeError extends EmailResult {
        public final String email;
        /**
         * The error holds a message string and is compared and hashed together with the email.
         */
        public final String error;

        public SendCodeError(String email, String error) {
            Intrinsics.checkNotNullParameter(email, "email");
            Intrinsics.checkNotNullParameter(error, "error");
            this.email = email;
            this.error = error;
        }

        @Override
        public final String toString() {
            return androidx.appcompat.widget.l_2.h("SendCodeError(email=", email, ", error=", error, ")");
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof EmailResult.SendCodeError)) {
                return false;
            }
            EmailResult.SendCodeError other = (EmailResult.SendCodeError) o;
            if (!Intrinsics.areEqual(email, other.email)) {
                return false;
            }
            if (!Intrinsics.areEqual(error, other.error)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The hash is 31 times the email hash plus the error hash. With hashes 2 and 5 it
            // gives 67, so swapping the two strings usually changes the result.
            int hash = email.hashCode() * 31;
            return error.hashCode() + hash;
        }
    }

    public static final class VerifyEmailSuccess extends EmailResult {
        public final String email;
        public final String password;
        public final boolean hasRegister;

        public VerifyEmailSuccess(String email, String password, boolean hasRegister) {
            Intrinsics.checkNotNullParameter(email, "email");
            Intrinsics.checkNotNullParameter(password, "password");
            this.email = email;
            this.password = password;
            this.hasRegister = hasRegister;
        }

        @Override
        public final int hashCode() {
            int hash = email.hashCode() * 31;
            int combined = androidx.constraintlayout.core.a_2.a(password, hash, 31);
            int hasRegisterValue = hasRegister ? 1 : 0;
            // The final step adds 1 when hasRegister is true and 0 otherwise, so two results that
            // differ only in that flag hash one apart.
            return combined + (hasRegisterValue != 0 ? 1 : hasRegisterValue);
        }

        @Override
        public final String toString() {
            return android.support.v4.media.a_2.i(am.OutlineHelpers.startToString("VerifyEmailSuccess(email=", email, ", password=", password,
                    ", hasRegister="), hasRegister, ")");
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof EmailResult.VerifyEmailSuccess)) {
                return false;
            }
            EmailResult.VerifyEmailSuccess other = (EmailResult.VerifyEmailSuccess) o;
            if (!Intrinsics.areEqual(email, other.email)) {
                return false;
            }
            if (!Intrinsics.areEqual(password, other.password)) {
                return false;
            }
            return hasRegister == other.hasRegister;
        }
    }

    public static final class VerifyEmailError extends EmailResult {
        public final String email;
        /**
         * For this subtype the error is a user-facing message, such as the one
         * EmailNotValidErrorProvider loads from resources.
         */
        public final String error;

        public VerifyEmailError(String email, String error) {
            Intrinsics.checkNotNullParameter(email, "email");
            Intrinsics.checkNotNullParameter(error, "error");
            this.email = email;
            this.error = error;
        }

        @Override
        public final String toString() {
            return androidx.appcompat.widget.l_2.h("VerifyEmailError(email=", email, ", error=", error, ")");
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof EmailResult.VerifyEmailError)) {
                return false;
            }
            EmailResult.VerifyEmailError other = (EmailResult.VerifyEmailError) o;
            if (!Intrinsics.areEqual(email, other.email)) {
                return false;
            }
            if (!Intrinsics.areEqual(error, other.error)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // This uses the same scheme as SendCodeError, so a SendCodeError and a
            // VerifyEmailError with the same strings hash alike. They are still unequal, because
            // equals checks the exact subtype.
            int hash = email.hashCode() * 31;
            return error.hashCode() + hash;
        }
    }
}
