/*
 * Stages of the sign-up data held by SignInEmailState: Initial, DataPrepared holding a
 * SignupPageModel, and Empty, which ResetEmailStateLambda installs. Initial and Empty are
 * singletons compared by identity. DataPrepared compares and hashes by its model, so two of them
 * built from equal models are equal.
 */
package login2;

import kotlin.jvm.internal.Intrinsics;
import app.login.signup.SignupPageModel;

public abstract class SignUpState {

    public static final class Initial extends SignUpState {
        public static final SignUpState.Initial INSTANCE = new SignUpState.Initial();
    }

    public static final class DataPrepared extends SignUpState {
        /**
         * Non-null and set through SetSignUpStateLambda, which passes along the model it was
         * given.
         */
        public final SignupPageModel signupPageModel;

        public DataPrepared(SignupPageModel signupPageModel) {
            Intrinsics.checkNotNullParameter(signupPageModel, "signupPageModel");
            this.signupPageModel = signupPageModel;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SignUpState.DataPrepared)) {
                return false;
            }
            SignUpState.DataPrepared other = (SignUpState.DataPrepared) o;
            if (!Intrinsics.areEqual(signupPageModel, other.signupPageModel)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return signupPageModel.hashCode();
        }

        @Override
        public final String toString() {
            return "DataPrepared(signupPageModel=" + signupPageModel + ")";
        }
    }

    public static final class Empty extends SignUpState {
        public static final SignUpState.Empty INSTANCE = new SignUpState.Empty();
    }
}
