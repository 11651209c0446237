package login;

import java.util.Map;

/**
 * Receives the outcome of a social sign-in: the union-login parameters on success, or the reason
 * it failed.
 */
public interface LoginCallback {

    void onSuccess(Map<String, String> loginParams);

    void onError(String errorMessage);
}
