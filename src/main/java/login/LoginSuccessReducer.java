/*
 * State reducer that ignores the current state and returns a LoginViewState wrapping
 * LoginState.LoginSuccess around the given account.
 */
package login;

import app.login.model.LoginResultModel;

public final class LoginSuccessReducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final LoginResultModel account;

    public LoginSuccessReducer(LoginResultModel account) {
        super(1);
        this.account = account;
    }

    @Override
    public final Object invoke(Object $this$setState) {
        return new LoginViewState(new LoginState.LoginSuccess(account));
    }
}
