/*
 * Configures an EditTextWatcher for the bio screen by making a BioLengthUpdater, bound to the same
 * activity, its afterTextChanged callback, so every finished edit refreshes the counter and action
 * button.
 */
package profile.update.bio;

import app.ui.view.EditTextWatcher;

import com.albevo.music.modules.profile.ui.update.bio.UpdateUserBioActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BioWatcherConfigurer extends Lambda<Unit> implements Function1<EditTextWatcher, Unit> {
    public final UpdateUserBioActivity activity;

    public BioWatcherConfigurer(UpdateUserBioActivity updateUserBioActivity) {
        super(1);
        this.activity = updateUserBioActivity;
    }

    @Override
    public final Unit invoke(EditTextWatcher editTextWatcher) {
        EditTextWatcher watcher = editTextWatcher;
        // A null watcher fails here with Kotlin's null-parameter exception before any field is
        // set.
        Intrinsics.checkNotNullParameter(watcher, "$this$textChangedListener");
        // Overwrites any afterTextChanged callback already set on this watcher.
        watcher.afterTextChangedListener = new BioLengthUpdater(this.activity);
        return Unit.INSTANCE;
    }
}
