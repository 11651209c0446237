/*
 * Models the states of a phone-code input step as a closed family of subclasses. These are an Idle
 * singleton, sign-up page data ready, country-code data ready, and a country-code error carrying a
 * message. Each data-carrying state is a value type whose equals, hashCode and toString use its
 * one field, and each constructor rejects null. SignInInputPhoneCodeStateHolder wraps one of these
 * as an MviState.
 */
package app.login.signin;

import kotlin.jvm.internal.Intrinsics;
import model.CountryCodeModel;
import app.login.signup.SignupPageModel;

public abstract class SignInInputPhoneCodeState {

    public static final class Idle extends SignInInputPhoneCodeState {
        /**
         * A shared singleton; Idle does not override equals, so it compares by identity.
         */
        public static final SignInInputPhoneCodeState.Idle INSTANCE = new SignInInputPhoneCodeState.Idle();
    }

    public static final class SignupDataPrepared extends SignInInputPhoneCodeState {
        public final SignupPageModel signupPageModel;

        /**
         * Throws on a null model before storing it.
         */
        public SignupDataPrepared(SignupPageModel signupPageModel) {
            Intrinsics.checkNotNullParameter(signupPageModel, "signupPageModel");
            this.signupPageModel = signupPageModel;
        }

        @Override
        public final String toString() {
            // toString labels this state DataPrepared, so logs show that label rather than the
            // class name.
            return "DataPrepared(signupPageModel=" + this.signupPageModel + ')';
        }

        @Override
        public final int hashCode() {
            return this.signupPageModel.hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SignInInputPhoneCodeState.SignupDataPrepared)) {
                return false;
            } else {
                SignInInputPhoneCodeState.SignupDataPrepared that = (SignInInputPhoneCodeState.SignupDataPrepared) other;
                return Intrinsics.areEqual(this.signupPageModel, that.signupPageModel);
            }
        }
    }

    public static final class CountryCodeDataPreparedError extends SignInInputPhoneCodeState {
        /**
         * The error text as given; two errors are equal only when their strings are equal.
         */
        public final String error;

        public CountryCodeDataPreparedError(String error) {
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        @Override
        public final String toString() {
            return "CountryCodeDataPreparedError(error=" + this.error + ')';
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SignInInputPhoneCodeState.CountryCodeDataPreparedError)) {
                return false;
            } else {
                SignInInputPhoneCodeState.CountryCodeDataPreparedError that = (SignInInputPhoneCodeState.CountryCodeDataPreparedError) other;
                return Intrinsics.areEqual(this.error, that.error);
            }
        }

        @Override
        public final int hashCode() {
            return this.error.hashCode();
        }
    }

    public static final class CountryCodeDataPrepared extends SignInInputPhoneCodeState {
        /**
         * The prepared country-code data; equality and hashing delegate to CountryCodeModel.
         */
        public final CountryCodeModel countryCode;

        public CountryCodeDataPrepared(CountryCodeModel countryCode) {
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            this.countryCode = countryCode;
        }

        @Override
        public final String toString() {
            return "CountryCodeDataPrepared(countryCode=" + this.countryCode + ')';
        }

        @Override
        public final int hashCode() {
            return this.countryCode.hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SignInInputPhoneCodeState.CountryCodeDataPrepared)) {
                return false;
            } else {
                SignInInputPhoneCodeState.CountryCodeDataPrepared that = (SignInInputPhoneCodeState.CountryCodeDataPrepared) other;
                return Intrinsics.areEqual(this.countryCode, that.countryCode);
            }
        }
    }
}
