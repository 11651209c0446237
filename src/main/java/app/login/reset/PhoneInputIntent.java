/*
 * Defines the user intents sent to the phone-input MVI view model: checking a phone number,
 * sending a verification code, and preparing the country code. CheckPhone and SendCode carry the
 * same three strings (phone number, country code and area number) and reject null for each of
 * them. PrepareCountryCode carries one optional country code. All three are value objects, so two
 * intents with equal fields compare equal and hash alike.
 */
package app.login.reset;

import kotlin.jvm.internal.Intrinsics;
import dialog.MVIIntent;

public abstract class PhoneInputIntent implements MVIIntent {

    /**
     * Asks for the given number to be checked. Its fields match those of SendCode, but the
     * instanceof test in equals keeps a CheckPhone from ever equalling a SendCode with the same
     * values.
     */
    public static final class CheckPhone extends PhoneInputIntent {
        public final String phoneNum;
        public final String countryCode;
        public final String areaNumber;

        public CheckPhone(String phoneNum, String countryCode, String areaNumber) {
            Intrinsics.checkNotNullParameter(phoneNum, "phoneNum");
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            Intrinsics.checkNotNullParameter(areaNumber, "areaNumber");
            this.phoneNum = phoneNum;
            this.countryCode = countryCode;
            this.areaNumber = areaNumber;
        }

        /**
         * The hash is (phoneNum*31 + countryCode)*31 + areaNumber over the strings' own hashes.
         * With hashes 5, 2 and 3, that is 5*31+2=157, then 157*31+3=4870.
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
            } else if (!(other instanceof CheckPhone)) {
                return false;
            } else {
                CheckPhone that = (CheckPhone) other;
                // Fields are compared in order, and the first mismatch returns false. All three
                // fields are non-null by construction.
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
            return "CheckPhone(phoneNum=" + phoneNum + ", countryCode=" + countryCode + ", areaNumber=" + areaNumber + ")";
        }
    }

    /**
     * Requests that a verification code be sent to the number. It is built and compared exactly
     * like CheckPhone, including the null checks in the constructor.
     */
    public static final class SendCode extends PhoneInputIntent {
        public final String phoneNum;
        public final String countryCode;
        public final String areaNumber;

        public SendCode(String phoneNum, String countryCode, String areaNumber) {
            Intrinsics.checkNotNullParameter(phoneNum, "phoneNum");
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            Intrinsics.checkNotNullParameter(areaNumber, "areaNumber");
            this.phoneNum = phoneNum;
            this.countryCode = countryCode;
            this.areaNumber = areaNumber;
        }

        /**
         * Uses the same formula as CheckPhone.hashCode, so a CheckPhone and a SendCode with equal
         * fields share a hash while still being unequal.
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
            } else if (!(other instanceof SendCode)) {
                return false;
            } else {
                SendCode that = (SendCode) other;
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
            return "SendCode(phoneNum=" + phoneNum + ", countryCode=" + countryCode + ", areaNumber=" + areaNumber + ")";
        }
    }

    /**
     * Asks for the country-code data to be prepared, optionally from a given code.
     */
    public static final class PrepareCountryCode extends PhoneInputIntent {
        public final String countryCode;

        /**
         * When no code was given, string concatenation prints the literal text null.
         */
        public String toString() {
            String countryCode = this.countryCode;
            return "PrepareCountryCode(countryCode=" + countryCode + ")";
        }

        /**
         * A null code hashes to 0, which matches equals, where Intrinsics.areEqual treats two
         * nulls as equal.
         */
        public int hashCode() {
            return this.countryCode == null ? 0 : this.countryCode.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PrepareCountryCode)) {
                return false;
            } else {
                PrepareCountryCode that = (PrepareCountryCode) other;
                return Intrinsics.areEqual(this.countryCode, that.countryCode);
            }
        }

        /**
         * Unlike the other intents, null is accepted here. hashCode, equals and toString
         * all handle it.
         */
        public PrepareCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }
    }


}
