/*
 * State reducer that ignores the current state and returns a LoginViewState in
 * LoginState.DataPrepared holding the given page model.
 */
package login;

import app.login.model.LoginPageModel;

public final class SetLoginPageReducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final LoginPageModel loginPageModel;

    public SetLoginPageReducer(LoginPageModel loginPageModel) {
        super(1);
        this.loginPageModel = loginPageModel;
    }

    @Override
    public final Object invoke(Object $this$setState) {
        return new LoginViewState(new LoginState.DataPrepared(loginPageModel));
    }
}
