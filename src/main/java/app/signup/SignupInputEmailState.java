/*
 * Models the input-screen phase inside EmailSignupState: Initial at creation, Empty after a reset,
 * and DataPrepared once a SignupPageModel is available. Only DataPrepared carries data and
 * compares by value. The two singletons have no equals override, so they match only by identity,
 * and callers use their INSTANCE.
 */
package app.signup;

import app.login.signup.SignupPageModel;

public abstract class SignupInputEmailState {

    public static final class DataPrepared extends SignupInputEmailState {
        public final SignupPageModel signupPageModel;

        public DataPrepared(SignupPageModel signupPageModel) {
            this.signupPageModel = signupPageModel;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DataPrepared)) {
                return false;
            }
            DataPrepared dataPrepared = (DataPrepared) obj;
            return kotlin.jvm.internal.Intrinsics.areEqual(this.signupPageModel, dataPrepared.signupPageModel);
        }

        @Override
        public final int hashCode() {
            // Hashes only the page model, which keeps it consistent with equals, since equals
            // compares only that field.
            return this.signupPageModel.hashCode();
        }

        @Override
        public final String toString() {
            return "DataPrepared(signupPageModel=" + this.signupPageModel + ")";
        }
    }

    public static final class Empty extends SignupInputEmailState {
        public static final Empty INSTANCE = new Empty();
    }

    public static final class Initial extends SignupInputEmailState {
        public static final Initial INSTANCE = new Initial();
    }
}
