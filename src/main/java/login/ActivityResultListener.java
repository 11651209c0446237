/*
 * Receives the request and result codes that LoginResultFragment forwards from onActivityResult.
 */
package login;

public interface ActivityResultListener {
    void onResult(int requestCode,int resultCode);
}
