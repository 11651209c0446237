/*
 * MVI view model for the login screen. It starts in LoginState.Initial and reacts to the three
 * LoginIntent types.
 */
package login;

import androidx.lifecycle.ViewModelKt;

import app.ads9.AdManager;

import dialog.MVIIntent;

import dialog.MviState;

import dialog.MviViewModel;

public final class LoginViewModel extends MviViewModel {

    public AdManager btyw;

    @Override
    public final MviState createInitialState() {
        return new LoginViewState(LoginState.Initial.instance);
    }

    @Override
    public final void handleIntent(MVIIntent mviIntent) {
        if (mviIntent instanceof LoginIntent.Initialize) {
            // Data loading runs in viewModelScope, so it is cancelled together with the view
            // model.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PrepareDataCoroutine(this, null));
        } else if (mviIntent instanceof LoginIntent.InjectBtyw) {
            // InjectBtyw only stores the AdManager. Intents of any type other than the three
            // LoginIntent types match no branch and are ignored.
            this.btyw = ((LoginIntent.InjectBtyw) mviIntent).btyw;
        } else if (mviIntent instanceof LoginIntent.LoginGoogle) {
            ((LoginIntent.LoginGoogle) mviIntent).stonesAuth.login(new LoginPresenter(this));
        }
    }
}
