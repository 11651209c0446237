/*
 * Defines the one-shot results that the email sign-up screen receives from its view model: a Reset
 * signal, a web link to open, and success or error outcomes for sending a code and for verifying
 * an email. The view model emits these through sendEffect. It hands sendEffect a no-argument
 * provider, such as EmptyEffectProvider, InvalidEmailErrorProvider or the terms and privacy URL
 * providers, and the provider builds the effect when it is invoked. Each subtype that carries data
 * compares and hashes by all of its fields, so two effects with the same values are equal.
 */
package app.signup;

import dialog.MviEffect;

public abstract class EmailSignupEffect implements MviEffect {

    /**
     * Reset holds no state, so EmptyEffectProvider emits one shared INSTANCE. With no equals
     * override, it compares by identity.
     */
    public static final class Reset extends EmailSignupEffect {
        public static final Reset INSTANCE = new Reset();
    }

    /**
     * PrivacyUrlProvider and TermsUrlProvider each produce this with a fixed address. Opening the
     * link is left to whoever consumes the effect.
     */
    public static final class WebLinkEffect extends EmailSignupEffect {
        public final String link;

        public WebLinkEffect(String link) {
            this.link = link;
        }

        /**
         * The text label is JumpLinkWeb rather than the class name, so logs show that name for
         * these effects.
         */
        @Override
        public final String toString() {
            return android.support.v4.media.d_2.f("JumpLinkWeb(link=", this.link, ")");
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof WebLinkEffect)) {
                return false;
            }
            WebLinkEffect webLinkEffect = (WebLinkEffect) obj;
            return kotlin.jvm.internal.Intrinsics.areEqual(this.link, webLinkEffect.link);
        }

        @Override
        public final int hashCode() {
            return this.link.hashCode();
        }
    }

    /**
     * Carries the address that a code was sent to after a successful send.
     */
    public static final class SendCodeSuccess extends EmailSignupEffect {
        public final String email;

        public SendCodeSuccess(String email) {
            this.email = email;
        }

        @Override
        public final String toString() {
            return android.support.v4.media.d_2.f("SendCodeSuccess(email=", this.email, ")");
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SendCodeSuccess)) {
                return false;
            }
            SendCodeSuccess sendCodeSuccess = (SendCodeSuccess) obj;
            return kotlin.jvm.internal.Intrinsics.areEqual(this.email, sendCodeSuccess.email);
        }

        @Override
        public final int hashCode() {
            return this.email.hashCode();
        }
    }

    /**
     * Pairs the address with a message that describes why sending the code failed.
     */
    public static final class SendCodeError extends EmailSignupEffect {
        public final String email;
        public final String error;

        public SendCodeError(String email, String error) {
            this.email = email;
            this.error = error;
        }

        @Override
        public final String toString() {
            return androidx.appcompat.widget.l_2.h("SendCodeError(email=", this.email, ", error=", this.error, ")");
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SendCodeError)) {
                return false;
            }
            SendCodeError sendCodeError = (SendCodeError) obj;
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.email, sendCodeError.email) && kotlin.jvm.internal.Intrinsics.areEqual(this.error, sendCodeError.error)) {
                return true;
            }
            return false;
        }

        /**
         * The hash is 31 times the email hash plus the error hash. For email "a" (hash 97) and
         * error "b" (hash 98), that gives 3007 + 98 = 3105.
         */
        @Override
        public final int hashCode() {
            return this.error.hashCode() + (this.email.hashCode() * 31);
        }
    }

    /**
     * Carries the verified address together with the hasRegister flag, and both fields take part
     * in equality.
     */
    public static final class VerifyEmailSuccess extends EmailSignupEffect {
        public final boolean hasRegister;
        public final String email;

        public VerifyEmailSuccess(String email, boolean hasRegister) {
            this.email = email;
            this.hasRegister = hasRegister;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VerifyEmailSuccess)) {
                return false;
            }
            VerifyEmailSuccess verifyEmailSuccess = (VerifyEmailSuccess) obj;
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.email, verifyEmailSuccess.email) && this.hasRegister == verifyEmailSuccess.hasRegister) {
                return true;
            }
            return false;
        }

        /**
         * The hash is 31 times the email hash, plus 1 when hasRegister is true and 0 when it is
         * false. Email "a" therefore gives 3008 when hasRegister is true and 3007 when it is
         * false.
         */
        @Override
        public final int hashCode() {
            int hashCode = this.email.hashCode() * 31;
            boolean registered = this.hasRegister;
            int registerHash = registered ? 1 : 0;
            if (registerHash != 0) {
                registerHash = 1;
            }
            return hashCode + registerHash;
        }

        @Override
        public final String toString() {
            return "VerifyEmailSuccess(email=" + this.email + ", hasRegister=" + this.hasRegister + ")";
        }
    }

    /**
     * InvalidEmailErrorProvider emits this when an address fails the format check, with a
     * localized message as the error.
     */
    public static final class VerifyEmailError extends EmailSignupEffect {
        public final String email;
        public final String error;

        public VerifyEmailError(String email, String error) {
            this.email = email;
            this.error = error;
        }

        @Override
        public final String toString() {
            return androidx.appcompat.widget.l_2.h("VerifyEmailError(email=", this.email, ", error=", this.error, ")");
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VerifyEmailError)) {
                return false;
            }
            VerifyEmailError verifyEmailError = (VerifyEmailError) obj;
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.email, verifyEmailError.email) && kotlin.jvm.internal.Intrinsics.areEqual(this.error, verifyEmailError.error)) {
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // This uses the same scheme as SendCodeError, so a SendCodeError and a
            // VerifyEmailError with equal fields share a hash. They still differ under equals
            // because of the instanceof check.
            return this.error.hashCode() + (this.email.hashCode() * 31);
        }
    }
}
