/*
 * Connects code-entry edits to the verify-code fragment: before each change it sets the error
 * view's visibility state to false, and after each change it passes the edited text to the
 * fragment's input listener, if one is set.
 */
package app.signup.inputcode;

import android.text.Editable;

import app.text.VerifyCodeEditText;
import app.ui.view.ViewExtKt;

public final class InputCodeTextWatcher implements VerifyCodeEditText.CodeChangeListener {

    public final VerifyCodeFragment fragment;

    public InputCodeTextWatcher(VerifyCodeFragment verifyCodeFragment) {
        this.fragment = verifyCodeFragment;
    }

    @Override
    public final void beforeCodeChange(Editable editable) {
        ViewExtKt.setVisibilityState(this.fragment.getErrorView(), false, false);
    }

    @Override
    public final void afterCodeChange(Editable editable) {
        VerifyCodeCallback verifyCodeCallback = this.fragment.inputListener;
        if (verifyCodeCallback != null) {
            verifyCodeCallback.onTextChanged(editable);
        }
    }
}
