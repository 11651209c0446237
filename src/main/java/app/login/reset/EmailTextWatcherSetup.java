/*
 * Acts as a one-argument configuration block for an EditTextWatcher on the reset-email screen.
 * When invoked, it installs a ResetEmailTextWatcher bound to the activity as the
 * after-text-changed listener and returns Unit.
 */
package app.login.reset;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.view.EditTextWatcher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.albevo.music.modules.login.reset.ResetEmailActivity;

public final class EmailTextWatcherSetup extends Lambda implements Function1 {
    public final ResetEmailActivity activity;

    public EmailTextWatcherSetup(ResetEmailActivity resetEmailActivity) {
        super(1);
        this.activity = resetEmailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        EditTextWatcher setTextListener = (EditTextWatcher) obj;
        // A null watcher fails here before any field is touched.
        Intrinsics.checkNotNullParameter(setTextListener, "$this$textChangedListener");
        setTextListener.afterTextChangedListener = new ResetEmailTextWatcher(this.activity);
        return Unit.INSTANCE;
    }
}
