/*
 * Dismiss listener that opens an EarnResultDialog with the EarnFragment's current task and
 * completed count once the watched dialog closes. Both values are read at dismissal time, not when
 * the listener is created, so later changes in the fragment are included. No result dialog appears
 * if AppState reports no current activity.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import app.context.AppState;
import app.task.EarnTask;

public final class DismissListener2 implements DialogInterface.OnDismissListener {
    public final EarnFragment host;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        EarnFragment fragment = host;
        EarnTask task = fragment.currentTask;
        int completed = fragment.completedCount.get();
        int mode = EarnResultDialog.mode;
        Activity activity = AppState.currentActivity();
        Dialog dialog;
        if (activity == null) {
            dialog = null;
        } else {
            EarnResultDialog resultDialog = new EarnResultDialog(activity);
            resultDialog.task = task;
            resultDialog.completedCount = completed;
            dialog = resultDialog;
        }
        if (dialog != null) {
            dialog.show();
        }
    }

    public DismissListener2(EarnFragment fragment) {
        host = fragment;
    }
}
