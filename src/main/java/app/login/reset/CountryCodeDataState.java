/*
 * Models the country-code loading state as three subclasses: the initial placeholder, a prepared
 * CountryCodeModel, and an error message. Consumers tell them apart with instanceof checks. The
 * two data cases are value objects compared by their single field, and the initial case is shared
 * through one static instance.
 */
package app.login.reset;

import kotlin.jvm.internal.Intrinsics;
import model.CountryCodeModel;

public abstract class CountryCodeDataState {

    public static final class CountryCodeDataPrepared extends CountryCodeDataState {
        public final CountryCodeModel countryCode;

        /**
         * Rejects a null model up front with Kotlin's null-parameter check, so countryCode is
         * non-null for the life of the object and hashCode can call it directly.
         */
        public CountryCodeDataPrepared(CountryCodeModel countryCode) {
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            this.countryCode = countryCode;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CountryCodeDataPrepared)) {
                return false;
            } else {
                CountryCodeDataPrepared that = (CountryCodeDataPrepared) other;
                return Intrinsics.areEqual(this.countryCode, that.countryCode);
            }
        }

        public int hashCode() {
            return this.countryCode.hashCode();
        }

        public String toString() {
            CountryCodeModel countryCode = this.countryCode;
            return "CountryCodeDataPrepared(countryCode=" + countryCode + ")";
        }
    }

    public static final class CountryCodeDataPreparedError extends CountryCodeDataState {
        public final String error;

        public String toString() {
            String error = this.error;
            return "CountryCodeDataPreparedError(error=" + error + ")";
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CountryCodeDataPreparedError)) {
                return false;
            } else {
                CountryCodeDataPreparedError that = (CountryCodeDataPreparedError) other;
                return Intrinsics.areEqual(this.error, that.error);
            }
        }

        public int hashCode() {
            return this.error.hashCode();
        }

        public CountryCodeDataPreparedError(String error) {
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }
    }

    /**
     * Declares no equals of its own, so comparisons fall back to identity; compare against
     * INSTANCE when checking for this state.
     */
    public static final class CountryCodeInitial extends CountryCodeDataState {

        public static final CountryCodeInitial INSTANCE = new CountryCodeInitial();
    }
}
