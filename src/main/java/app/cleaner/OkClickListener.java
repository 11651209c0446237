/*
 * Forwards a throttled click on the stop-clean dialog's OK button to the dialog's current
 * onOkAction; 1000 is passed to the ThrottledClickListener base.
 */
package app.cleaner;

import android.view.View;
import android.widget.TextView;

import app.ui.view.ThrottledClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class OkClickListener extends ThrottledClickListener {

    public final View okButton;

    public final StopCleanDialog dialog;

    @Override
    public final void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextView textView = (TextView) okButton;
        // Looked up when clicked, so an onOkAction assigned after the listener was attached is the
        // one that runs.
        dialog.onOkAction.invoke();
    }

    public OkClickListener(TextView button, StopCleanDialog stopCleanDialog) {
        super(1000);
        okButton = button;
        dialog = stopCleanDialog;
    }
}
