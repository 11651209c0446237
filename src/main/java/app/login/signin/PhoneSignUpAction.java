/*
 * Side effects the sign-up phone flow emits for the screen: verify and send-code results, each as
 * a success or an error, a request to open a web link, and a reset. The data-carrying subclasses
 * compare by value over all fields and build hash codes with the usual 31 fold. Reset is a
 * singleton compared by identity.
 */
package app.login.signin;

import dialog.MviEffect;
import java.util.Objects;

public abstract class PhoneSignUpAction implements MviEffect {

    /**
     * Successful phone check; carries the submitted values back together with the hasRegister flag
     * reported with it.
     */
    public static final class VerifyPhoneSuccess extends PhoneSignUpAction {
        public final String phoneNum;
        public final String countryCode;
        public final String areaNumber;
        public final String password;
        public final boolean hasRegister;

        /**
         * Values are stored as given; hashCode later needs all four strings to be non-null.
         */
        public VerifyPhoneSuccess(
                String phoneNum,
                String countryCode,
                String areaNumber,
                String password,
                boolean hasRegister
        ) {
            this.phoneNum = phoneNum;
            this.countryCode = countryCode;
            this.areaNumber = areaNumber;
            this.password = password;
            this.hasRegister = hasRegister;
        }

        @Override
        public final int hashCode() {
            // The strings must be non-null here because hashCode is called on each one directly.
            int result = phoneNum.hashCode();
            result = result * 31 + countryCode.hashCode();
            result = result * 31 + areaNumber.hashCode();
            result = result * 31 + password.hashCode();
            // The flag is folded in last as 1 or 0, so for a string hash h, true gives h*31+1 and
            // false gives h*31.
            return result * 31 + (hasRegister ? 1 : 0);
        }

        @Override
        public final String toString() {
            return "VerifyPhoneSuccess(phoneNum=" + phoneNum + ", countryCode=" + countryCode
                    + ", areaNumber=" + areaNumber + ", password=" + password
                    + ", hasRegister=" + hasRegister + ")";
        }

        @Override
        public final boolean equals(Object other) {
            // Identity shortcut first, then the exact type test, then each field in declaration
            // order.
            if (this == other) return true;
            if (!(other instanceof VerifyPhoneSuccess)) return false;
            VerifyPhoneSuccess that = (VerifyPhoneSuccess) other;
            if (!Objects.equals(phoneNum, that.phoneNum)) return false;
            if (!Objects.equals(countryCode, that.countryCode)) return false;
            if (!Objects.equals(areaNumber, that.areaNumber)) return false;
            if (!Objects.equals(password, that.password)) return false;
            // The flag is compared only after every string field has matched.
            return hasRegister == that.hasRegister;
        }
    }

    /**
     * Failed phone check: the submitted phone, country and area values plus the error text.
     */
    public static final class VerifyPhoneError extends PhoneSignUpAction {
        public final String phoneNum;
        public final String countryCode;
        public final String areaNumber;
        public final String error;

        public VerifyPhoneError(
                String phoneNum,
                String countryCode,
                String areaNumber,
                String error
        ) {
            this.phoneNum = phoneNum;
            this.countryCode = countryCode;
            this.areaNumber = areaNumber;
            this.error = error;
        }

        @Override
        public final int hashCode() {
            int result = phoneNum.hashCode();
            result = result * 31 + countryCode.hashCode();
            result = result * 31 + areaNumber.hashCode();
            // Folds the error text in last, so errors for the same number but with different
            // messages usually hash differently.
            return result * 31 + error.hashCode();
        }

        @Override
        public final String toString() {
            return "VerifyPhoneError(phoneNum=" + phoneNum + ", countryCode=" + countryCode
                    + ", areaNumber=" + areaNumber + ", error=" + error + ")";
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof VerifyPhoneError)) return false;
            VerifyPhoneError that = (VerifyPhoneError) other;
            // Objects.equals treats two null fields as equal without throwing.
            if (!Objects.equals(phoneNum, that.phoneNum)) return false;
            if (!Objects.equals(countryCode, that.countryCode)) return false;
            if (!Objects.equals(areaNumber, that.areaNumber)) return false;
            if (!Objects.equals(error, that.error)) return false;
            return true;
        }
    }

    /**
     * Successful code send; keeps only the three number values and carries no password.
     */
    public static final class SendCodeSuccess extends PhoneSignUpAction {
        public final String phoneNum;
        public final String countryCode;
        public final String areaNumber;

        public SendCodeSuccess(
                String phoneNum,
                String countryCode,
                String areaNumber
        ) {
            this.phoneNum = phoneNum;
            this.countryCode = countryCode;
            this.areaNumber = areaNumber;
        }

        @Override
        public final int hashCode() {
            // For "a","b","c" this yields (97*31+98)*31+99 = 96354; each field must be non-null.
            int result = phoneNum.hashCode();
            result = result * 31 + countryCode.hashCode();
            return result * 31 + areaNumber.hashCode();
        }

        @Override
        public final String toString() {
            return "SendCodeSuccess(phoneNum=" + phoneNum + ", countryCode=" + countryCode
                    + ", areaNumber=" + areaNumber + ")";
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SendCodeSuccess)) return false;
            SendCodeSuccess that = (SendCodeSuccess) other;
            if (!Objects.equals(phoneNum, that.phoneNum)) return false;
            if (!Objects.equals(countryCode, that.countryCode)) return false;
            if (!Objects.equals(areaNumber, that.areaNumber)) return false;
            return true;
        }
    }

    /**
     * Failed code send. It has the same shape as VerifyPhoneError but is a distinct class, so the
     * two never compare equal even with identical fields.
     */
    public static final class SendCodeError extends PhoneSignUpAction {
        public final String phoneNum;
        public final String countryCode;
        public final String areaNumber;
        public final String error;

        public SendCodeError(
                String phoneNum,
                String countryCode,
                String areaNumber,
                String error
        ) {
            this.phoneNum = phoneNum;
            this.countryCode = countryCode;
            this.areaNumber = areaNumber;
            this.error = error;
        }

        @Override
        public final int hashCode() {
            int result = phoneNum.hashCode();
            result = result * 31 + countryCode.hashCode();
            result = result * 31 + areaNumber.hashCode();
            // Same four-field fold as VerifyPhoneError.hashCode; every field must be non-null.
            return result * 31 + error.hashCode();
        }

        @Override
        public final String toString() {
            return "SendCodeError(phoneNum=" + phoneNum + ", countryCode=" + countryCode
                    + ", areaNumber=" + areaNumber + ", error=" + error + ")";
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SendCodeError)) return false;
            SendCodeError that = (SendCodeError) other;
            if (!Objects.equals(phoneNum, that.phoneNum)) return false;
            if (!Objects.equals(countryCode, that.countryCode)) return false;
            if (!Objects.equals(areaNumber, that.areaNumber)) return false;
            if (!Objects.equals(error, that.error)) return false;
            return true;
        }
    }

    /**
     * Carries a single link for the screen to open.
     */
    public static final class JumpLinkWeb extends PhoneSignUpAction {
        public final String link;

        public JumpLinkWeb(String link) {
            this.link = link;
        }

        @Override
        public final String toString() {
            return "JumpLinkWeb(link=" + link + ")";
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof JumpLinkWeb)) return false;
            JumpLinkWeb that = (JumpLinkWeb) other;
            if (!Objects.equals(link, that.link)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // The link must be non-null here, although equals accepts null.
            return link.hashCode();
        }
    }

    /**
     * Stateless singleton with no equals override; compare it against INSTANCE.
     */
    public static final class Reset extends PhoneSignUpAction {
        public static final Reset INSTANCE = new Reset();
    }
}
