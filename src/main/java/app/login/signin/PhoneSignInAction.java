/*
 * Defines the intents a phone sign-in screen can dispatch, as a closed set of subclasses of one
 * MVIIntent base. There is a shared Idle singleton, a request to prepare a given country code, and
 * two requests that each carry a phone number, country code and area number. Each data-carrying
 * intent compares, hashes and prints by value, so two intents built from the same strings are
 * equal. CheckPhone and SendCode hold the same fields but are distinct types, and equals between
 * them is always false because each checks instanceof its own class.
 */
package app.login.signin;

import dialog.MVIIntent;
import kotlin.jvm.internal.Intrinsics;

public abstract class PhoneSignInAction implements MVIIntent {

    public static final class Idle extends PhoneSignInAction {
        /**
         * The single shared instance. Idle does not override equals, so comparisons fall back to
         * identity and only this instance should be used.
         */
        public static final PhoneSignInAction.Idle INSTANCE = new PhoneSignInAction.Idle();
    }

    public static final class PrepareCountryCode extends PhoneSignInAction {
        /**
         * Must be non-null: this constructor does not check it, but hashCode calls
         * countryCode.hashCode() directly.
         */
        public final String countryCode;

        public PrepareCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        @Override
        public final String toString() {
            return "PrepareCountryCode(countryCode=" + this.countryCode + ')';
        }

        @Override
        public final int hashCode() {
            return this.countryCode.hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PhoneSignInAction.PrepareCountryCode)) {
                return false;
            } else {
                PhoneSignInAction.PrepareCountryCode that = (PhoneSignInAction.PrepareCountryCode) other;
                // areEqual compares with equals after a null check, so two instances holding equal
                // strings match.
                return Intrinsics.areEqual(this.countryCode, that.countryCode);
            }
        }
    }

    public static final class CheckPhone extends PhoneSignInAction {
        public final String phoneNum;
        public final String countryCode;
        public final String areaNumber;

        /**
         * All three strings are checked up front, and a null argument throws before any field is
         * set.
         */
        public CheckPhone(String phoneNum, String countryCode, String areaNumber) {
            Intrinsics.checkNotNullParameter(phoneNum, "phoneNum");
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            Intrinsics.checkNotNullParameter(areaNumber, "areaNumber");
            this.phoneNum = phoneNum;
            this.countryCode = countryCode;
            this.areaNumber = areaNumber;
        }

        @Override
        public final String toString() {
            return "CheckPhone(phoneNum=" + this.phoneNum + ", countryCode=" + this.countryCode + ", areaNumber=" + this.areaNumber + ')';
        }

        @Override
        public final int hashCode() {
            // Combines the three hashes in field order with multiplier 31. For field hashes 1, 2
            // and 3 the result is (1*31+2)*31+3 = 1026, so the same strings in a different field
            // order generally hash differently.
            int result = this.phoneNum.hashCode();
            result = result * 31 + this.countryCode.hashCode();
            result = result * 31 + this.areaNumber.hashCode();
            return result;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PhoneSignInAction.CheckPhone)) {
                return false;
            } else {
                PhoneSignInAction.CheckPhone that = (PhoneSignInAction.CheckPhone) other;
                // Fields are compared in declaration order, and the first mismatch returns false.
                if (!Intrinsics.areEqual(this.phoneNum, that.phoneNum)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.countryCode, that.countryCode)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.areaNumber, that.areaNumber);
                }
            }
        }
    }

    public static final class SendCode extends PhoneSignInAction {
        public final String phoneNum;
        public final String countryCode;
        public final String areaNumber;

        /**
         * Same null checks and fields as CheckPhone; only the type tells the two intents apart.
         */
        public SendCode(String phoneNum, String countryCode, String areaNumber) {
            Intrinsics.checkNotNullParameter(phoneNum, "phoneNum");
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            Intrinsics.checkNotNullParameter(areaNumber, "areaNumber");
            this.phoneNum = phoneNum;
            this.countryCode = countryCode;
            this.areaNumber = areaNumber;
        }

        @Override
        public final String toString() {
            return "SendCode(phoneNum=" + this.phoneNum + ", countryCode=" + this.countryCode + ", areaNumber=" + this.areaNumber + ')';
        }

        @Override
        public final int hashCode() {
            // Uses the same 31-based combination as CheckPhone, so a CheckPhone and a SendCode
            // with identical strings share a hash code while still being unequal.
            int result = this.phoneNum.hashCode();
            result = result * 31 + this.countryCode.hashCode();
            result = result * 31 + this.areaNumber.hashCode();
            return result;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PhoneSignInAction.SendCode)) {
                return false;
            } else {
                PhoneSignInAction.SendCode that = (PhoneSignInAction.SendCode) other;
                if (!Intrinsics.areEqual(this.phoneNum, that.phoneNum)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.countryCode, that.countryCode)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.areaNumber, that.areaNumber);
                }
            }
        }
    }
}
