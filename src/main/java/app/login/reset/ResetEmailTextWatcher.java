/*
 * Runs after each edit of the reset-email input. It enables the send button only while the field
 * has text, and when the field is emptied it hides the error view and restores the normal border.
 */
package app.login.reset;

import android.text.Editable;

import kotlin.jvm.internal.Lambda;
import app.ui.view.ViewExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.albevo.music.modules.login.reset.ResetEmailActivity;

public final class ResetEmailTextWatcher extends Lambda implements Function1 {
    public final ResetEmailActivity activity;

    public ResetEmailTextWatcher(ResetEmailActivity resetEmailActivity) {
        super(1);
        this.activity = resetEmailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ResetEmailActivity activity = this.activity;
        Editable e = (Editable) obj;
        activity.getSendButton().setEnabled(String.valueOf(activity.getInputView().getText()).length() > 0);
        // Clearing the field also clears any earlier error styling, so a fresh entry starts from
        // the normal look; a non-empty field leaves the error styling untouched.
        if(!(String.valueOf(activity.getInputView().getText()).length() != 0)){
            ViewExtKt.setVisibilityState(activity.getErrorView(), false, false);
            activity.getInputContainer().setBackground(activity.getNormalBorder());
        }
        return Unit.INSTANCE;
    }
}
