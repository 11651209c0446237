/*
 * Forwards a click that ThrottledClickListener lets through to onSure on the dialog's listener.
 * The listener is read at click time, so one assigned after the view is built is still used, and a
 * null listener makes the click do nothing.
 */
package ui.dialog;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.view.ThrottledClickListener;

public final class SureClickListener extends ThrottledClickListener {

    public final View target;
    public final MusicGuidelinesDialog dialog;

    public SureClickListener(AppCompatTextView target, MusicGuidelinesDialog dialog) {
        super(1000);
        this.target = target;
        this.dialog = dialog;
    }
    
    @Override
    public final void onClickThrottled(View view) {
                MusicGuidelinesDialog.ActionListener listener = this.dialog.listener;
                if (listener != null) {
                    listener.onSure();
                }
    }

}
