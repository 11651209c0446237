package app.click;

import app.ui.view.EditTextWatcher;

/**
 * Installs the counter action as the afterTextChanged handler, replacing any handler assigned
 * earlier.
 */
public final class TextChangedListenerFactory extends ml.l_2 implements ll.l_2 {
    public final PostTextInputView textInputView;

    public TextChangedListenerFactory(PostTextInputView textInputView) {
        super(1);
        this.textInputView = textInputView;
    }

    @Override
    public final Object invoke(Object o) {
        EditTextWatcher textWatcher = (EditTextWatcher) o;
        ml.k_2.f(textWatcher, "$this$textChangedListener");
        textWatcher.afterTextChangedListener = new CounterTextChangedAction(this.textInputView);
        return al.m_2.a;
    }

}
