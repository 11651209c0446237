/*
 * Runs after each edit of the bio field. It rewrites the counter label as the current length over
 * the activity's maxLength, then enables the title bar's action view unless the text is non-empty
 * but only whitespace. BioWatcherConfigurer installs it as the afterTextChanged callback. Every
 * value is read fresh from the activity on each call, so it keeps no state of its own.
 */
package profile.update.bio;

import android.text.Editable;
import android.widget.TextView;

import com.albevo.music.foundation.widget.titlelayout.TitleLayout;
import com.albevo.music.modules.profile.ui.update.bio.UpdateUserBioActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BioLengthUpdater extends Lambda<Unit> implements Function1<Editable, Unit> {
    public final UpdateUserBioActivity activity;

    public BioLengthUpdater(UpdateUserBioActivity updateUserBioActivity) {
        super(1);
        this.activity = updateUserBioActivity;
    }

    @Override
    public final Unit invoke(Editable editable) {
        UpdateUserBioActivity updateUserBioActivity = this.activity;
        ((TextView) updateUserBioActivity.getCounterView()).setText(this.activity.getEditText().getText().toString().length() + "/" + this.activity.maxLength);
        TitleLayout titleLayout = (TitleLayout) this.activity.getTitleLayout();
        // Enabled when the text is empty or contains something besides whitespace
        boolean enabled = false;
        // Examples: "" enables the action, "   " disables it because trimming leaves length 0, and
        // " a " enables it.
        if (this.activity.getEditText().getText().toString().length() == 0) {
            enabled = true;
        } else {
            if (kotlin.text.StringsKt.trim(this.activity.getEditText().getText().toString()).toString().length() > 0) {
                enabled = true;
            }
        }
        titleLayout.getActionView().setEnabled(enabled);
        return Unit.INSTANCE;
    }
}
