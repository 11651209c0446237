/*
 * Task callbacks that manage a single dialog slot held in the owner's store field. Starting a task
 * dismisses any showing dialog there; finishing a task shows a new CountdownDialog for the offer
 * unless one is already visible.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;

import app.model.Offer;

public final class DialogController implements TaskCallback2 {
    public final MessageRouter owner;
    public final Activity activity;
    public final Offer info;

    public DialogController(final MessageRouter owner, final Activity activity, final Offer info) {
        this.owner = owner;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void onTaskStart() {
        final Dialog store = this.owner.store;
        if (store != null && store.isShowing()) {
            this.owner.store.dismiss();
        }
    }

    @Override
    public final void onTaskFinish() {
        // This guard stops a second dialog stacking over a visible one; a dismissed or
        // never-created dialog is replaced.
        final Dialog store = this.owner.store;
        if (store != null && store.isShowing()) {
            return;
        }
        this.owner.store = new CountdownDialog(this.activity, this.info, new androidx.constraintlayout.core.state.a_2(this, 14));
        this.owner.store.show();
    }
}
