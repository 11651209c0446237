/*
 * One-shot effects that the phone signup view model sends to its screen, all subclasses of one
 * abstract MviEffect type. Empty is a stateless singleton. The others carry strings, plus a flag
 * in VerifyPhoneSuccess, and define value equality, so two effects with the same fields compare
 * equal and hash alike. The send and verify variants null-check their phone, country and area
 * fields at construction.
 */
package app.login.phone;

import kotlin.jvm.internal.Intrinsics;
import dialog.MviEffect;

public abstract class PhoneSignupEvent implements MviEffect {

    /**
     * Stateless placeholder effect. EmptyEffectProvider returns this instance, and the view model
     * sends it before validating a number.
     */
    public static final class Empty extends PhoneSignupEvent {
        public static final Empty instance = new Empty();
    }

    /**
     * Carries the phone number, country code and area number of a send code request.
     */
    public static final class SendCodeSuccess extends PhoneSignupEvent {
        public final String phoneNum;
        public final String countryCode;
        public final String areaNumber;

        public SendCodeSuccess(String phoneNum, String countryCode, String areaNumber) {
            Intrinsics.checkNotNullParameter(phoneNum, "phoneNum");
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            Intrinsics.checkNotNullParameter(areaNumber, "areaNumber");
            this.phoneNum = phoneNum;
            this.countryCode = countryCode;
            this.areaNumber = areaNumber;
        }

        public int hashCode() {
            // The hash folds the fields in declared order with 31: (h(phoneNum)*31 +
            // h(countryCode))*31 + h(areaNumber), and int overflow just wraps. E.g. "1" (49), "A"
            // (65) and "7" (55) give (1519+65)*31+55 = 49159.
            int hashCode = this.phoneNum.hashCode() * 31;
            int hashCode2 = (this.countryCode.hashCode() + hashCode) * 31;
            return this.areaNumber.hashCode() + hashCode2;
        }

        public String toString() {
            return "SendCodeSuccess(phoneNum=" + this.phoneNum + ", countryCode=" + this.countryCode + ", areaNumber=" + this.areaNumber + ')';
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SendCodeSuccess)) {
                return false;
            }
            SendCodeSuccess sendCodeSuccess = (SendCodeSuccess) obj;
            return Intrinsics.areEqual(this.phoneNum, sendCodeSuccess.phoneNum) && Intrinsics.areEqual(this.countryCode, sendCodeSuccess.countryCode) && Intrinsics.areEqual(this.areaNumber, sendCodeSuccess.areaNumber);
        }
    }

    /**
     * Carries the message text of a failed send code request.
     */
    public static final class SendCodeError extends PhoneSignupEvent {
        public final String error;

        public SendCodeError(String error) {
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        public int hashCode() {
            return this.error.hashCode();
        }

        public String toString() {
            return "SendCodeError(error=" + this.error + ')';
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SendCodeError) && Intrinsics.areEqual(this.error, ((SendCodeError) obj).error);
        }
    }

    /**
     * Carries a web address for the screen to open; PrivacyUrlProvider and TermsUrlProvider
     * produce these.
     */
    public static final class WebLink extends PhoneSignupEvent {
        public final String url;

        public WebLink(String url) {
            this.url = url;
        }

        public int hashCode() {
            return this.url.hashCode();
        }

        public String toString() {
            return "JumpLinkWeb(link=" + this.url + ')';
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof WebLink) && Intrinsics.areEqual(this.url, ((WebLink) obj).url);
        }
    }

    /**
     * Result of a phone check: the same three fields as the request, plus a flag for whether the
     * number is already registered.
     */
    public static final class VerifyPhoneSuccess extends PhoneSignupEvent {
        public final String phoneNum;
        public final String countryCode;
        public final String areaNumber;
        public final boolean hasRegistered;

        public VerifyPhoneSuccess(String phoneNum, String countryCode, String areaNumber, boolean hasRegistered) {
            Intrinsics.checkNotNullParameter(phoneNum, "phoneNum");
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            Intrinsics.checkNotNullParameter(areaNumber, "areaNumber");
            this.phoneNum = phoneNum;
            this.countryCode = countryCode;
            this.areaNumber = areaNumber;
            this.hasRegistered = hasRegistered;
        }

        public int hashCode() {
            int hashCode = this.phoneNum.hashCode() * 31;
            int hashCode2 = (this.countryCode.hashCode() + hashCode) * 31;
            int hashCode3 = (this.areaNumber.hashCode() + hashCode2) * 31;
            // The flag adds 1 when true and 0 when false after the three strings are folded with
            // 31, so two results that differ only in the flag hash one apart.
            int i = this.hasRegistered ? 1 : 0;
            return hashCode3 + i;
        }

        public String toString() {
            return "VerifyPhoneSuccess(phoneNum=" + this.phoneNum + ", countryCode=" + this.countryCode + ", areaNumber=" + this.areaNumber + ", hasRegister=" + this.hasRegistered + ')';
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VerifyPhoneSuccess)) {
                return false;
            }
            VerifyPhoneSuccess verifyPhoneSuccess = (VerifyPhoneSuccess) obj;
            // Equality also compares the flag, so a registered and an unregistered result for the
            // same number are not equal.
            return Intrinsics.areEqual(this.phoneNum, verifyPhoneSuccess.phoneNum) && Intrinsics.areEqual(this.countryCode, verifyPhoneSuccess.countryCode) && Intrinsics.areEqual(this.areaNumber, verifyPhoneSuccess.areaNumber) && this.hasRegistered == verifyPhoneSuccess.hasRegistered;
        }
    }

    /**
     * Carries the message for a rejected phone number, such as the length error that
     * PhoneInvalidErrorProvider builds.
     */
    public static final class VerifyPhoneError extends PhoneSignupEvent {
        public final String error;

        public VerifyPhoneError(String error) {
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        public int hashCode() {
            return this.error.hashCode();
        }

        public String toString() {
            return "VerifyPhoneError(error=" + this.error + ')';
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof VerifyPhoneError) && Intrinsics.areEqual(this.error, ((VerifyPhoneError) obj).error);
        }
    }
}
