/*
 * Keeps a VerifyCodeEditText in step with its text while the user types. Every callback copies the
 * current text length into the field's textLength and asks for a redraw. onTextChanged reports
 * each change to the field's listener through beforeCodeChange. afterTextChanged fires
 * afterCodeChange once the length equals figures, or trims any text beyond figures. The watcher
 * and the field share textLength, figures and listener, and the watcher reads them fresh on each
 * call.
 */
package app.text;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

public final class EditTextWatcher implements TextWatcher {

    public final VerifyCodeEditText editText;

    @Override
    final public void afterTextChanged(Editable editable) {
        VerifyCodeEditText codeEditText = this.editText;
        CharSequence codeCharSequence = this.editText.getText();
        Intrinsics.checkNotNull(codeCharSequence);
        // textLength is written directly on the field, so the redraw that follows sees the new
        // length.
        codeEditText.textLength = codeCharSequence.length();
        // postInvalidate queues a redraw rather than drawing now, and it can be called from any
        // thread.
        this.editText.postInvalidate();
        CharSequence charSeq = this.editText.getText();
        Intrinsics.checkNotNull(charSeq);
        int length = charSeq.length();
        VerifyCodeEditText codeEditText3 = this.editText;
        // Only an exact match fires the listener. For example, with figures 6, the text 123456
        // reaches afterCodeChange but 12345 does not.
        if (length == codeEditText3.figures) {
            app.text.VerifyCodeEditText.CodeChangeListener listener = this.editText.listener;
            if (listener != null) {
                Editable code = this.editText.getText();
                Intrinsics.checkNotNull(code);
                listener.afterCodeChange(code);
            }
        } else {
            CharSequence tempSeq = this.editText.getText();
            Intrinsics.checkNotNull(tempSeq);
            // Drop characters typed beyond the code length.
            if (tempSeq.length() > codeEditText3.figures) {
                Editable codeEdit = codeEditText3.getText();
                Intrinsics.checkNotNull(codeEdit);
                VerifyCodeEditText editText = this.editText;
                int figures = editText.figures;
                Editable currentText = this.editText.getText();
                Intrinsics.checkNotNull(currentText);
                int length2 = currentText.length();
                // This removes every character from index figures to the end. For example, with
                // figures 4 and text 123456, delete(4, 6) leaves 1234. The edit makes the
                // callbacks run again, and that pass sees length equal to figures and fires
                // afterCodeChange.
                codeEdit.delete(figures, length2);
            }
        }
    }

    @Override
    final public void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        VerifyCodeEditText codeEditText = this.editText;
        CharSequence textCharSequence = this.editText.getText();
        Intrinsics.checkNotNull(textCharSequence);
        // The text has not changed yet at this point, so textLength briefly holds the old length.
        codeEditText.textLength = textCharSequence.length();
        this.editText.postInvalidate();
    }

    @Override
    final public void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        // A null text fails here under the name s.
        Intrinsics.checkNotNullParameter(charSequence, "s");
        VerifyCodeEditText codeEditText = this.editText;
        CharSequence textCharSequence = this.editText.getText();
        Intrinsics.checkNotNull(textCharSequence);
        codeEditText.textLength = textCharSequence.length();
        this.editText.postInvalidate();
        // The listener is read on every call, so it can be set or cleared at any time, and a null
        // listener just skips the notice.
        VerifyCodeEditText.CodeChangeListener listener = editText.listener;
        if (listener != null) {
            Editable editable = editText.getText();
            Intrinsics.checkNotNull(editable);
            // onTextChanged runs after the new text is in place, so beforeCodeChange receives the
            // updated text.
            listener.beforeCodeChange(editable);
        }
    }

    /**
     * The watcher keeps the field it was built with and reads that field's state on every
     * callback.
     */
    public EditTextWatcher(VerifyCodeEditText verifyCodeEditText) {
        this.editText = verifyCodeEditText;
    }
}
