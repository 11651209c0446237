/*
 * A configuration block for an EditTextWatcher. It installs a CounterTextChangedAction bound to
 * the given PostTextInputView as the after-text-changed handler, so every edit refreshes the
 * counter and the empty-state callback.
 */
package app.click;

import app.ui.view.EditTextWatcher;

public final class TextChangedListenerFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PostTextInputView textInputView;

    public TextChangedListenerFactory(PostTextInputView textInputView) {
        super(1);
        this.textInputView = textInputView;
    }

    @Override
    public final Object invoke(Object o) {
        EditTextWatcher textWatcher = (EditTextWatcher) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textWatcher, "$this$textChangedListener");
        textWatcher.afterTextChangedListener = new CounterTextChangedAction(this.textInputView);
        return kotlin.Unit.INSTANCE;
    }

}
