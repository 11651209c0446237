/*
 * Defines the one-off effects the phone verification flow emits: a code was sent or failed to
 * send, the number was verified or failed verification, or nothing is pending. Success effects
 * echo back the phone number, country code and area number they were produced for.
 * VerifyPhoneSuccess also carries a hasRegister flag, and error effects carry one message. Every
 * data-carrying case rejects null in its constructor and compares by value, while Idle is shared
 * through a single static instance.
 */
package app.login.reset;

import kotlin.jvm.internal.Intrinsics;
import dialog.MviEffect;

public abstract class PhoneVerificationResult implements MviEffect {

    /**
     * Reports a sent code along with the phone number, country code and area number it went to.
     */
    public static final class SendCodeSuccess extends PhoneVerificationResult {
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

        /**
         * Uses the same 31-based fold as the intents: phoneNum, then countryCode, then areaNumber,
         * each by its String hash.
         */
        public int hashCode() {
            int phoneHash = this.phoneNum.hashCode();
            int result = phoneHash * 31 + this.countryCode.hashCode();
            result = result * 31 + this.areaNumber.hashCode();
            return result;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SendCodeSuccess)) {
                return false;
            } else {
                SendCodeSuccess that = (SendCodeSuccess) other;
                if (!Intrinsics.areEqual(this.phoneNum, that.phoneNum)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.countryCode, that.countryCode)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.areaNumber, that.areaNumber);
                }
            }
        }

        public String toString() {
            String phoneNum = this.phoneNum;
            String countryCode = this.countryCode;
            String areaNumber = this.areaNumber;
            return "SendCodeSuccess(phoneNum=" + phoneNum + ", countryCode=" + countryCode + ", areaNumber=" + areaNumber + ")";
        }
    }

    /**
     * Carries a non-null error message for a failed send. Equality and hash use only that text, so
     * two failures with the same message are equal.
     */
    public static final class SendCodeError extends PhoneVerificationResult {
        public final String error;

        public String toString() {
            String error = this.error;
            return "SendCodeError(error=" + error + ")";
        }

        /**
         * The constructor's null check guarantees that error is set, so it can be hashed directly.
         */
        public int hashCode() {
            return this.error.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SendCodeError)) {
                return false;
            } else {
                SendCodeError that = (SendCodeError) other;
                return Intrinsics.areEqual(this.error, that.error);
            }
        }

        public SendCodeError(String error) {
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }
    }

    /**
     * Reports a verified number. The hasRegister flag is part of both equality and hashing.
     */
    public static final class VerifyPhoneSuccess extends PhoneVerificationResult {
        public final String phoneNum;
        public final String countryCode;
        public final String areaNumber;
        public final boolean hasRegister;

        public VerifyPhoneSuccess(String phoneNum, String countryCode, String areaNumber, boolean hasRegister) {
            Intrinsics.checkNotNullParameter(phoneNum, "phoneNum");
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            Intrinsics.checkNotNullParameter(areaNumber, "areaNumber");
            this.phoneNum = phoneNum;
            this.countryCode = countryCode;
            this.areaNumber = areaNumber;
            this.hasRegister = hasRegister;
        }

        /**
         * Folds the three strings as usual, then appends the flag as 1 or 0. If the strings give
         * 4870, true yields 4870*31+1=150971 and false yields 150970.
         */
        public int hashCode() {
            int phoneHash = this.phoneNum.hashCode();
            int result = phoneHash * 31 + this.countryCode.hashCode();
            result = result * 31 + this.areaNumber.hashCode();
            int registerHash = this.hasRegister ? 1 : 0;
            return result * 31 + registerHash;
        }

        public String toString() {
            String phoneNum = this.phoneNum;
            String countryCode = this.countryCode;
            String areaNumber = this.areaNumber;
            boolean hasRegister = this.hasRegister;
            return "VerifyPhoneSuccess(phoneNum=" + phoneNum + ", countryCode=" + countryCode + ", areaNumber=" + areaNumber + ", hasRegister=" + hasRegister + ")";
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof VerifyPhoneSuccess)) {
                return false;
            } else {
                VerifyPhoneSuccess that = (VerifyPhoneSuccess) other;
                if (!Intrinsics.areEqual(this.phoneNum, that.phoneNum)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.countryCode, that.countryCode)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.areaNumber, that.areaNumber)) {
                    return false;
                } else {
                    // The flag is compared last, so two successes for the same number differ only
                    // when their hasRegister values differ.
                    return this.hasRegister == that.hasRegister;
                }
            }
        }
    }

    /**
     * Carries a non-null message for a failed verification. It is compared and hashed like
     * SendCodeError but is never equal to one, because equals checks the exact subclass through
     * instanceof.
     */
    public static final class VerifyPhoneError extends PhoneVerificationResult {
        public final String error;

        public String toString() {
            String error = this.error;
            return "VerifyPhoneError(error=" + error + ")";
        }

        public int hashCode() {
            return this.error.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof VerifyPhoneError)) {
                return false;
            } else {
                VerifyPhoneError that = (VerifyPhoneError) other;
                return Intrinsics.areEqual(this.error, that.error);
            }
        }

        public VerifyPhoneError(String error) {
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }
    }

    /**
     * Represents no pending effect. It declares no equals, so checks against it should use
     * INSTANCE and rely on identity.
     */
    public static final class Idle extends PhoneVerificationResult {

        public static final Idle INSTANCE = new Idle();
    }
}
