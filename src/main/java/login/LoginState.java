/*
 * States of the login screen, held inside LoginViewState. Initial applies before data loads,
 * DataPrepared holds a LoginPageModel set by SetLoginPageReducer, and LoginSuccess holds a
 * LoginResultModel set by the success and failure reducers. The states that carry data compare,
 * hash and print by their one field.
 */
package login;

import app.login.model.LoginPageModel;
import app.login.model.LoginResultModel;

public abstract class LoginState {

    public static final class Initial extends LoginState {
        /**
         * Initial has no fields and no equals override, so it matches by identity with this shared
         * instance.
         */
        public static final Initial instance = new Initial();
    }

    public static final class DataPrepared extends LoginState {
        public final LoginPageModel loginPageModel;

        public DataPrepared(LoginPageModel loginPageModel) {
            this.loginPageModel = loginPageModel;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof DataPrepared)) {
                return false;
            }
            DataPrepared other = (DataPrepared) o;
            // Two DataPrepared states are equal when their page models are equal, so a reduction
            // that produces an equal page model yields an equal state.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(loginPageModel, other.loginPageModel)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return loginPageModel.hashCode();
        }

        @Override
        public final String toString() {
            return "DataPrepared(loginPageModel=" + loginPageModel + ")";
        }
    }

    public static final class LoginSuccess extends LoginState {
        public final LoginResultModel account;

        public LoginSuccess(LoginResultModel account) {
            this.account = account;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LoginSuccess)) {
                return false;
            }
            LoginSuccess other = (LoginSuccess) o;
            // Likewise, LoginSuccess equality depends only on the account model.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(account, other.account)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return account.hashCode();
        }

        @Override
        public final String toString() {
            return "LoginSuccess(account=" + account + ")";
        }
    }
}
