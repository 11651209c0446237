/*
 * A click listener that dismisses the dialog kept in a ContextHolder and then runs an optional
 * callback.
 */
package app.crash;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import holder.ContextHolder;
import kotlin.jvm.functions.Function0;

public final class DismissDialogClickListener implements View.OnClickListener {

    public final ContextHolder dialogHolder;

    public final Function0 onDismiss;

    /**
     * This constructor leaves onDismiss null, so a listener built here only dismisses the dialog.
     */
    public DismissDialogClickListener(ContextHolder contextHolder) {
        this.dialogHolder = contextHolder;
        this.onDismiss = null;
    }

    @Override
    public final void onClick(View view) {
        ContextHolder contextHolder = dialogHolder;
        Function0 function0 = this.onDismiss;
        // The holder's dialog must be an AlertDialog, or the cast throws ClassCastException before
        // anything is dismissed.
        Dialog dialog = (AlertDialog) contextHolder.dialog;
        dialog.dismiss();
        if (function0 != null) {
            function0.invoke();
        }
    }
}
