package app.signin;

/**
 * Sign-in settings: serverClientId is the OAuth client id of the backend that the Google id token
 * is requested for.
 */
public final class AuthConfig {
    public final String serverClientId;

    public AuthConfig(String serverClientId) {
        this.serverClientId = serverClientId;
    }
}
