/*
 * Maps activity results onto LoginResultCallback.
 */
package login;

public final class LoginResultListener implements ActivityResultListener {

    public final LoginResultCallback callback;

    public LoginResultListener(LoginResultCallback callback){
        this.callback = callback;
    }

    @Override
    public final void onResult(int requestCode, int resultCode) {
        // Only request code 100 is handled. Within it, result 101 means success and any other
        // result, such as 0, means cancel.
        if (requestCode == 100) {
            if (resultCode == 101){
                callback.onSuccess();
            }else{
                callback.onCancel();
            }
        }
    }
}
