/*
 * Dismisses the dialog held in a DialogController owner's store when a countdown dialog's dismiss
 * callback fires; dismissDialog reads only target, never type.
 */
package androidx.constraintlayout.core.state;

import android.app.Dialog;

import app.ui.CountdownDialog;
import app.ui.DialogController;
import app.ui.SpanUtils;

public final class a_2 implements SpanUtils.SpanCallback, CountdownDialog.DismissListener {
    // Selects which callback body runs for the shared methods.
    public final int type;
    public final Object target;

    public a_2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void dismissDialog() {
        DialogController dialogController = (DialogController) this.target;
        Dialog dialog = dialogController.owner.store;
        // Returns quietly when no dialog is stored or it is not showing, so a repeated dismiss
        // call does nothing.
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        dialogController.owner.store.dismiss();
    }
}
