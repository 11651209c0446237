/*
 * Input states the phone login screen moves through: Idle as the initial value, page data
 * prepared, a country code prepared, or country-code preparation failed with an error.
 * PhoneLoginState wraps exactly one of these, and the data variants compare by value over their
 * single field.
 */
package app.login.signin;

import app.login.signup.SignupPageModel;
import java.util.Objects;
import model.CountryCodeModel;

public abstract class SignInInputState {
    /**
     * Singleton used by PhoneLoginViewModel as its initial state; equality is by identity.
     */
    public static final class Idle extends SignInInputState {
        public static final Idle INSTANCE = new Idle();
    }

    /**
     * Holds the sign-up page model; it equals another DataPrepared when their page models are
     * equal.
     */
    public static final class DataPrepared extends SignInInputState {
        public final SignupPageModel signupPageModel;

        public DataPrepared(SignupPageModel signupPageModel) {
            this.signupPageModel = signupPageModel;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof DataPrepared)) return false;
            DataPrepared that = (DataPrepared) other;
            if (!Objects.equals(signupPageModel, that.signupPageModel)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Needs a non-null model because hashCode is called on it directly; equals accepts
            // null through Objects.equals.
            return signupPageModel.hashCode();
        }

        @Override
        public final String toString() {
            return "DataPrepared(signupPageModel=" + signupPageModel + ")";
        }
    }

    /**
     * Holds one prepared country model and compares equal by that model.
     */
    public static final class CountryCodeDataPrepared extends SignInInputState {
        public final CountryCodeModel countryCode;

        public CountryCodeDataPrepared(CountryCodeModel countryCode) {
            this.countryCode = countryCode;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CountryCodeDataPrepared)) return false;
            CountryCodeDataPrepared that = (CountryCodeDataPrepared) other;
            if (!Objects.equals(countryCode, that.countryCode)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            // Needs a non-null country model for hashing.
            return countryCode.hashCode();
        }

        @Override
        public final String toString() {
            return "CountryCodeDataPrepared(countryCode=" + countryCode + ")";
        }
    }

    /**
     * Carries the error text from a failed country-code preparation; two errors with the same text
     * are equal.
     */
    public static final class CountryCodeDataPreparedError extends SignInInputState {
        public final String error;

        public CountryCodeDataPreparedError(String error) {
            this.error = error;
        }

        @Override
        public final String toString() {
            return "CountryCodeDataPreparedError(error=" + error + ")";
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CountryCodeDataPreparedError)) return false;
            CountryCodeDataPreparedError that = (CountryCodeDataPreparedError) other;
            if (!Objects.equals(error, that.error)) return false;
            return true;
        }

        @Override
        public final int hashCode() {
            return error.hashCode();
        }
    }
}
