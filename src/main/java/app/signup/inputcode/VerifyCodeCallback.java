/*
 * Called by the fragment's listeners on resend clicks and on code edits.
 */
package app.signup.inputcode;

import android.text.Editable;

public interface VerifyCodeCallback {
    void onResendClick();

    void onTextChanged(Editable editable);
}
