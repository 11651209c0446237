/*
 * Configures an EditTextWatcher by setting its after-text-changed callback to a PhoneInputWatcher
 * bound to the same activity, so edits to the phone field toggle the next button.
 */
package app.login.reset;

import app.ui.view.EditTextWatcher;
import com.albevo.music.modules.login.reset.ResetPhoneActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// 手机号输入 watchers
public final class TextChangedListenerSetup extends Lambda implements Function1 {

    public final ResetPhoneActivity activity;

    @Override
    public final Object invoke(Object o) {
        EditTextWatcher watcher = (EditTextWatcher) o;
        // The argument is cast before this null check, so an argument of any other type fails
        // first with a ClassCastException.
        Intrinsics.checkNotNullParameter(watcher, "$this$textChangedListener");
        watcher.afterTextChangedListener = new PhoneInputWatcher(activity);
        return Unit.INSTANCE;
    }

    public TextChangedListenerSetup(ResetPhoneActivity activity) {
        super(1);
        this.activity = activity;
    }
}
