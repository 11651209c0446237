package app.ad;

import app.result.EmptyResult;

/**
 * The reply of the SDK's request type 12 (app.ui.CallbackRouter parses it): whether the offer's
 * click is authorised (app.dispatch.RetryCallback reads isAuth()).
 */
public class AuthResult extends EmptyResult {
    public boolean auth;

    public boolean isAuth() {
        return auth;
    }
}
