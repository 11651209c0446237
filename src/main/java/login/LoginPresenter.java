/*
 * Bridges login callbacks into LoginViewModel: success launches a coroutine with the login
 * parameters, and an error becomes a state reduction.
 */
package login;

import androidx.lifecycle.ViewModelKt;

import app.login.model.ErrorModel;
import app.login.model.LoginResultModel;


import java.util.Map;

public final class LoginPresenter implements LoginCallback {

    public final LoginViewModel viewModel;

    public LoginPresenter(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(Map<String, String> loginParams) {
        // The coroutine runs in the view model's scope, so it is cancelled when the view model is
        // cleared.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoginCoroutine(loginParams, viewModel, null));
    }

    @Override
    public final void onError(String errorMessage) {
        LoginResultModel loginResultModel = new LoginResultModel();
        // The message is wrapped in an ErrorModel on a fresh LoginResultModel, which
        // LoginFailureReducer then places in state.
        loginResultModel.setError(new ErrorModel(errorMessage));
        viewModel.reduceState(new LoginFailureReducer(loginResultModel));
    }
}
