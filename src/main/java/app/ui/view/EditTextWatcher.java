/*
 * Adapts Android's TextWatcher to one optional Kotlin callback. Only afterTextChanged is
 * forwarded, with the edited Editable, while the before and on-change hooks do nothing. The
 * callback sits in a public field so that a configuring function can assign it before the watcher
 * is attached.
 */
package app.ui.view;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditTextWatcher implements TextWatcher {
    /**
     * Null unless assigned, for example by the function passed to addTextChangedListenerExt.
     */
    public Function1<? super Editable, Unit> afterTextChangedListener;

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        Function1<? super Editable, Unit> function1 = this.afterTextChangedListener;
        // A null callback turns the event into a no-op, so the watcher can be attached with
        // nothing set.
        if (function1 != null) {
            function1.invoke(editable);
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
