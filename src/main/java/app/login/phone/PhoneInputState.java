/*
 * Fixed set of phase values for the phone signup screen, each wrapped by SignupState. Idle and
 * Initial are singletons that carry nothing; since they do not override equals, they compare by
 * identity. The three payload variants each hold one non-null value, checked at construction. They
 * base equals, hashCode and toString on that value alone, so two instances with equal payloads
 * count as the same phase.
 */
package app.login.phone;

import kotlin.jvm.internal.Intrinsics;
import model.CountryCodeModel;
import app.login.signup.SignupPageModel;

public abstract class PhoneInputState {

    public static final class Idle extends PhoneInputState {
        public static final Idle instance = new Idle();
    }

    public static final class Initial extends PhoneInputState {
        public static final Initial instance = new Initial();
    }

    /**
     * Holds a resolved country code; equality follows CountryCodeModel.equals.
     */
    public static final class CountryCodeDataPrepared extends PhoneInputState {
        public final CountryCodeModel countryCode;

        public CountryCodeDataPrepared(CountryCodeModel countryCode) {
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            this.countryCode = countryCode;
        }

        /**
         * The hash is the payload's own hash, which keeps it consistent with equals.
         */
        public int hashCode() {
            return this.countryCode.hashCode();
        }

        public String toString() {
            return "CountryCodeDataPrepared(countryCode=" + this.countryCode + ')';
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof CountryCodeDataPrepared) && Intrinsics.areEqual(this.countryCode, ((CountryCodeDataPrepared) obj).countryCode);
        }
    }

    /**
     * Carries the message of a failed country code lookup; two errors with the same text are
     * equal.
     */
    public static final class CountryCodeDataPreparedError extends PhoneInputState {
        public final String error;

        public CountryCodeDataPreparedError(String error) {
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        public int hashCode() {
            return this.error.hashCode();
        }

        public String toString() {
            return "CountryCodeDataPreparedError(error=" + this.error + ')';
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof CountryCodeDataPreparedError) && Intrinsics.areEqual(this.error, ((CountryCodeDataPreparedError) obj).error);
        }
    }

    /**
     * Wraps the page model that DataPreparedReducer installs; two of these are equal when their
     * models are equal.
     */
    public static final class DataPrepared extends PhoneInputState {
        public final SignupPageModel signupPageModel;

        public DataPrepared(SignupPageModel signupPageModel) {
            Intrinsics.checkNotNullParameter(signupPageModel, "signupPageModel");
            this.signupPageModel = signupPageModel;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof DataPrepared) && Intrinsics.areEqual(this.signupPageModel, ((DataPrepared) obj).signupPageModel);
        }

        public int hashCode() {
            return this.signupPageModel.hashCode();
        }

        public String toString() {
            return "DataPrepared(signupPageModel=" + this.signupPageModel + ')';
        }
    }
}
