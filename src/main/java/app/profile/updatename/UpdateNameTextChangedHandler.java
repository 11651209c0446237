/*
 * After-text-changed callback for the name screen. It refreshes the counter view as the current
 * length over the activity's maxLength. It enables the title bar's action view only while the text
 * has at least one non-whitespace character.
 */
package app.profile.updatename;

import android.text.Editable;
import android.widget.TextView;

import com.albevo.music.foundation.widget.titlelayout.TitleLayout;
import com.albevo.music.modules.profile.ui.update.name.UpdateUserNameActivity;

import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class UpdateNameTextChangedHandler extends Lambda implements Function1 {

    public final UpdateUserNameActivity owner;
    @Override
    public final Object invoke(Object _this) {
        final Editable it = (Editable) _this;
        ((TextView) owner.getCounterView()).setText(owner.getEditText().getText().toString().length() + "/" + owner.maxLength);
        TitleLayout titleLayout = (TitleLayout) owner.getTitleLayout();
        // Example: "   " has length 3 but trims to "", so the action stays disabled, while " a "
        // enables it.
        boolean isEnabled = owner.getEditText().getText().toString().length() > 0 &&
                StringsKt.trim(owner.getEditText().getText().toString()).toString().length() > 0;

        titleLayout.getActionView().setEnabled(isEnabled);
        return Unit.INSTANCE;
    }
    public UpdateNameTextChangedHandler(UpdateUserNameActivity owner) {
        super(1);
        this.owner = owner;
    }

}
