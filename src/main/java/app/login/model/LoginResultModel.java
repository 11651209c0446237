package app.login.model;

import user.model.AccountModel;

/**
 * Outcome of one union login: the saved account on success, or the error; a result holds one of
 * the two.
 */
public final class LoginResultModel {
    private AccountModel accountModel;
    private ErrorModel error;

    public final AccountModel getAccountModel() {
        return this.accountModel;
    }

    public final void setAccountModel(AccountModel accountModel) {
        this.accountModel = accountModel;
    }

    public final ErrorModel getError() {
        return this.error;
    }

    public final void setError(ErrorModel error) {
        this.error = error;
    }
}
