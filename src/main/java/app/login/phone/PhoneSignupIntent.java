/*
 * User actions that the phone signup view model accepts, all subclasses of one abstract MVIIntent
 * type and routed in SignupViewModel.handleIntent. Init is a stateless singleton. CheckPhone and
 * SendCode carry the same three non-null strings, and PrepareCountryCode carries one. Every
 * payload variant defines value equality, so equal fields make equal intents.
 */
package app.login.phone;

import kotlin.jvm.internal.Intrinsics;
import dialog.MVIIntent;

public abstract class PhoneSignupIntent implements MVIIntent {

    /**
     * Singleton; when the view model receives it, it launches its data preparation coroutine.
     */
    public static final class Init extends PhoneSignupIntent {
        public static final Init instance = new Init();
    }

    /**
     * Built by SendCodeClickListener from the trimmed phone field and the selected country. The
     * view model checks the number's length before it launches the phone check.
     */
    public static final class CheckPhone extends PhoneSignupIntent {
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

        public int hashCode() {
            // Uses the same 31-based fold as the other three-field types: for "1", "A" and "7" it
            // yields (49*31+65)*31+55 = 49159.
            int hashCode = this.phoneNum.hashCode() * 31;
            int hashCode2 = (this.countryCode.hashCode() + hashCode) * 31;
            return this.areaNumber.hashCode() + hashCode2;
        }

        public String toString() {
            return "CheckPhone(phoneNum=" + this.phoneNum + ", countryCode=" + this.countryCode + ", areaNumber=" + this.areaNumber + ')';
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CheckPhone)) {
                return false;
            }
            CheckPhone checkPhone = (CheckPhone) obj;
            return Intrinsics.areEqual(this.phoneNum, checkPhone.phoneNum) && Intrinsics.areEqual(this.countryCode, checkPhone.countryCode) && Intrinsics.areEqual(this.areaNumber, checkPhone.areaNumber);
        }
    }

    /**
     * Carries the same three fields as CheckPhone, but the view model hands them straight to its
     * send code coroutine without a length check.
     */
    public static final class SendCode extends PhoneSignupIntent {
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

        public int hashCode() {
            int hashCode = this.phoneNum.hashCode() * 31;
            int hashCode2 = (this.countryCode.hashCode() + hashCode) * 31;
            return this.areaNumber.hashCode() + hashCode2;
        }

        public String toString() {
            return "SendCode(phoneNum=" + this.phoneNum + ", countryCode=" + this.countryCode + ", areaNumber=" + this.areaNumber + ')';
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SendCode)) {
                return false;
            }
            SendCode sendCode = (SendCode) obj;
            // The intents are unequal if any one of the three strings differs.
            return Intrinsics.areEqual(this.phoneNum, sendCode.phoneNum) && Intrinsics.areEqual(this.countryCode, sendCode.countryCode) && Intrinsics.areEqual(this.areaNumber, sendCode.areaNumber);
        }
    }

    /**
     * Asks the view model to run its country code coroutine for the given code.
     */
    public static final class PrepareCountryCode extends PhoneSignupIntent {
        public final String countryCode;

        public PrepareCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public int hashCode() {
            return this.countryCode.hashCode();
        }

        public String toString() {
            return "PrepareCountryCode(countryCode=" + this.countryCode + ')';
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Equality and hash depend only on the country code string.
            return (obj instanceof PrepareCountryCode) && Intrinsics.areEqual(this.countryCode, ((PrepareCountryCode) obj).countryCode);
        }
    }
}
