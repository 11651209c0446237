/*
 * When invoked, closes the CalroNiaDialog and sends the activity's whole task to the background.
 * dismissAllowingStateLoss still works after the activity's state has been saved, where a plain
 * dismiss would throw.
 */
package app.host.badge;

import app.calronia.CalroNiaDialog;

import com.albevo.music.host.HostActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAndBackAction extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        this.calroNiaDialog.dismissAllowingStateLoss();
        // true lets the task move back even when this activity is not the root of its task.
        this.activity.moveTaskToBack(true);
        return Unit.INSTANCE;
    }

    public final CalroNiaDialog calroNiaDialog;
    public final HostActivity activity;

    public DismissDialogAndBackAction(CalroNiaDialog dialog, HostActivity activity) {
        super(0);
        this.calroNiaDialog = dialog;
        this.activity = activity;
    }

}
