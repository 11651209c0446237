/*
 * Forwards a throttled click on the stop-clean dialog's cancel button to the dialog's current
 * onCancelAction; 1000 is passed to the ThrottledClickListener base.
 */
package app.cleaner;

import android.view.View;
import android.widget.TextView;

import app.ui.view.ThrottledClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener extends ThrottledClickListener {

    public final View cancelButton;

    public final StopCleanDialog dialog;

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextView textView = (TextView) cancelButton;
        // The field is read at click time, so a reassignment of onCancelAction made after the
        // dialog is built still applies.
        dialog.onCancelAction.invoke();
    }

    public CancelClickListener(TextView button, StopCleanDialog stopCleanDialog) {
        super(1000);
        cancelButton = button;
        dialog = stopCleanDialog;
    }
}
