/*
 * Fragment that relays onActivityResult codes to an optional ActivityResultListener until the
 * fragment is destroyed.
 */
package login;

import android.app.Fragment;
import android.content.Intent;

public final class LoginResultFragment extends Fragment {

    public static final int REQUEST_CODE = 0;

    public ActivityResultListener listener;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The listener is read once into a local, so the null check and the call use the same
        // listener.
        ActivityResultListener listener = this.listener;
        if (listener != null) {
            listener.onResult(requestCode, resultCode);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the listener on destroy stops later results from reaching it.
        this.listener = null;
    }
}
