/*
 * An after-text-changed action for PostTextInputView that rewrites the counter as length/maxLength
 * and then tells the empty listener whether the text is now empty. For example, 12 characters with
 * a maxLength of 100 shows "12/100".
 */
package app.click;

import android.text.Editable;
import android.widget.TextView;

public final class CounterTextChangedAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PostTextInputView textInputView;

    public CounterTextChangedAction(PostTextInputView textInputView) {
        super(1);
        this.textInputView = textInputView;
    }

    @Override
    public final Object invoke(Object o) {
        // The length is read from the view's edit text, not from this argument.
        Editable editable = (Editable) o;
        PostTextInputView textInputView = this.textInputView;
        ((TextView) textInputView.counterViewLazy.getValue()).setText(this.textInputView.getEditText().getText().toString().length() + "/" + this.textInputView.maxLength);
        PostTextInputView textInputView2 = this.textInputView;
        TopicEmptyListener listener = textInputView2.listener;
        if (listener != null) {
            listener.onEmptyChanged(textInputView2.getEditText().getText().toString().length() == 0);
        }
        return kotlin.Unit.INSTANCE;

    }


}
