/*
 * Intents the phone login screen dispatches into its view model: a one-shot Init, a country-code
 * preparation request, and two four-field requests that either check the number or send a code.
 * Every data-carrying class compares by value over its fields, while the singleton Init relies on
 * identity.
 */
package app.login.signin;

import dialog.MVIIntent;
import java.util.Objects;

public abstract class PhoneLoginIntent implements MVIIntent {
    /**
     * Stateless; always use INSTANCE, since equals is not overridden and a second instance would
     * not equal it.
     */
    public static final class Init extends PhoneLoginIntent {
        public static final Init INSTANCE = new Init();
    }

    /**
     * Makes the view model test the trimmed number's length against the selected country and, if
     * it fits, launch the phone/password check.
     */
    public static final class CheckPhone extends PhoneLoginIntent {
        public final String phoneNum;
        public final String countryCode;
        public final String areaNumber;
        public final String password;

        public CheckPhone(
                String phoneNum,
                String countryCode,
                String areaNumber,
                String password
        ) {
            // Values are stored exactly as given, with no trimming or null checks.
            this.phoneNum = phoneNum;
            this.countryCode = countryCode;
            this.areaNumber = areaNumber;
            this.password = password;
        }

        @Override
        public final int hashCode() {
            // A standard 31-multiplier fold over the four fields. For "a","b","c","d" it gives
            // ((97*31+98)*31+99)*31+100 = 2987074, and long strings wrap silently on int overflow.
            // Each field must be non-null here because hashCode is called on it directly.
            int result = phoneNum.hashCode();
            result = result * 31 + countryCode.hashCode();
            result = result * 31 + areaNumber.hashCode();
            return result * 31 + password.hashCode();
        }

        @Override
        public final String toString() {
            return "CheckPhone(phoneNum=" + phoneNum + ", countryCode=" + countryCode
                    + ", areaNumber=" + areaNumber + ", password=" + password + ")";
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            // The type test is per subtype, so a SendCode with identical fields is never equal to
            // a CheckPhone.
            if (!(other instanceof CheckPhone)) return false;
            CheckPhone that = (CheckPhone) other;
            // Objects.equals lets two null fields compare equal without throwing.
            if (!Objects.equals(phoneNum, that.phoneNum)) return false;
            if (!Objects.equals(countryCode, that.countryCode)) return false;
            if (!Objects.equals(areaNumber, that.areaNumber)) return false;
            if (!Objects.equals(password, that.password)) return false;
            return true;
        }
    }


    /**
     * Carries the same four values as CheckPhone, but makes the view model launch the code-sending
     * coroutine instead.
     */
    public static final class SendCode extends PhoneLoginIntent {
        public final String phoneNum;
        public final String countryCode;
        public final String areaNumber;
        public final String password;

        public SendCode(
                String phoneNum,
                String countryCode,
                String areaNumber,
                String password
        ) {
            this.phoneNum = phoneNum;
            this.countryCode = countryCode;
            this.areaNumber = areaNumber;
            this.password = password;
        }

        @Override
        public final int hashCode() {
            // This is the same fold as CheckPhone.hashCode, so a CheckPhone and a SendCode with
            // equal fields hash alike yet never compare equal.
            int result = phoneNum.hashCode();
            result = result * 31 + countryCode.hashCode();
            result = result * 31 + areaNumber.hashCode();
            return result * 31 + password.hashCode();
        }

        @Override
        public final String toString() {
            return "SendCode(phoneNum=" + phoneNum + ", countryCode=" + countryCode
                    + ", areaNumber=" + areaNumber + ", password=" + password + ")";
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SendCode)) return false;
            SendCode that = (SendCode) other;
            if (!Objects.equals(phoneNum, that.phoneNum)) return false;
            if (!Objects.equals(countryCode, that.countryCode)) return false;
            if (!Objects.equals(areaNumber, that.areaNumber)) return false;
            if (!Objects.equals(password, that.password)) return false;
            return true;
        }
    }

    /**
     * Makes the view model launch country-code preparation for the given code string.
     */
    public static final class PrepareCountryCode extends PhoneLoginIntent {
        public final String countryCode;

        @Override
        public final String toString() {
            return "PrepareCountryCode(countryCode=" + countryCode + ")";
        }

        public PrepareCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PrepareCountryCode)) return false;
            PrepareCountryCode that = (PrepareCountryCode) other;
            if (!Objects.equals(countryCode, that.countryCode)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Needs a non-null countryCode, although equals accepts null.
            return countryCode.hashCode();
        }
    }
}
