/*
 * Mutable holder pairing an account with an error. There is no constructor, so both start null,
 * and each is set on its own with no check against the other.
 */
package app.login.model;

import java.io.Serializable;

import user.model.AccountModel;

public final class LoginState implements Serializable {

    private AccountModel accountModel;
    private ErrorModel error;

    public final AccountModel getAccountModel() {
        return this.accountModel;
    }

    public final ErrorModel getError() {
        return this.error;
    }

    public final void setAccountModel(AccountModel accountModel) {
        this.accountModel = accountModel;
    }

    public final void setError(ErrorModel errorModel) {
        this.error = errorModel;
    }
}
