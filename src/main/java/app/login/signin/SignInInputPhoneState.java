/*
 * Describes the phases of the phone sign-in page: Idle, Loading, and DataPrepared with a sign-up
 * page model. SignInFragment draws nothing for Idle, shows an image and tip text for Loading, and
 * builds its pager for DataPrepared.
 */
package app.login.signin;

import kotlin.jvm.internal.Intrinsics;
import app.login.signup.SignupPageModel;

public abstract class SignInInputPhoneState {

    public static final class Idle extends SignInInputPhoneState {
        /**
         * Idle and Loading are stateless singletons compared by identity.
         */
        public static final SignInInputPhoneState.Idle INSTANCE = new SignInInputPhoneState.Idle();
    }

    public static final class Loading extends SignInInputPhoneState {
        public static final SignInInputPhoneState.Loading INSTANCE = new SignInInputPhoneState.Loading();
    }

    public static final class DataPrepared extends SignInInputPhoneState {
        public final SignupPageModel signInPageModel;

        /**
         * The model must be non-null; equality and hashing use only this field.
         */
        public DataPrepared(SignupPageModel signInPageModel) {
            Intrinsics.checkNotNullParameter(signInPageModel, "signInPageModel");
            this.signInPageModel = signInPageModel;
        }

        @Override
        public final String toString() {
            return "DataPrepared(signInPageModel=" + this.signInPageModel + ')';
        }

        @Override
        public final int hashCode() {
            return this.signInPageModel.hashCode();
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SignInInputPhoneState.DataPrepared)) {
                return false;
            } else {
                SignInInputPhoneState.DataPrepared that = (SignInInputPhoneState.DataPrepared) other;
                return Intrinsics.areEqual(this.signInPageModel, that.signInPageModel);
            }
        }
    }
}
