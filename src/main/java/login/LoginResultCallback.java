/*
 * Outcome callback for the login screen, chosen by LoginResultListener from the activity result
 * code.
 */
package login;

public interface LoginResultCallback {
    void onSuccess();
    void onCancel();
}
