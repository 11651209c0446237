/*
 * State reducer used by LoginPresenter.onError. It ignores the current state and returns a
 * LoginViewState that wraps LoginState.LoginSuccess around the stored model, which holds the
 * ErrorModel.
 */
package login;

import app.login.model.LoginResultModel;

public final class LoginFailureReducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final LoginResultModel loginResultModel;

    public LoginFailureReducer(LoginResultModel loginResultModel) {
        super(1);
        this.loginResultModel = loginResultModel;
    }

    @Override
    public final Object invoke(Object $this$setState) {
        return new LoginViewState(new LoginState.LoginSuccess(loginResultModel));
    }
}
