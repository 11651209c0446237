/*
 * Configuration block applied to a text watcher. It installs a new text-changed handler, bound to
 * the same activity, as the watcher's after-text-changed listener.
 */
package app.profile.updatename;

import kotlin.Unit;

import app.ui.view.EditTextWatcher;

import com.albevo.music.modules.profile.ui.update.name.UpdateUserNameActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

public final class UpdateNameWatcherFactory extends Lambda implements Function1 {

    public final UpdateUserNameActivity owner;
    @Override
    public final Object invoke(Object receiver) {
        final EditTextWatcher watcher = (EditTextWatcher) receiver;
        Intrinsics.checkNotNullParameter(watcher, "$this$textChangedListener");
        // Each invocation replaces any earlier listener on that watcher with a fresh handler.
        watcher.afterTextChangedListener = new UpdateNameTextChangedHandler(owner);
        return Unit.INSTANCE;
    }
    public UpdateNameWatcherFactory(UpdateUserNameActivity owner) {
        super(1);
        this.owner = owner;
    }

}
