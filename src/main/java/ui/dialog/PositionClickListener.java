/*
 * Reports a click on a list row to the adapter's ItemClickListener, with the position fixed when
 * this listener was made. The listener is looked up on every click, and unlike the dialog buttons
 * there is no throttling.
 */
package ui.dialog;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final ListBottomDialog.ItemAdapter owner;
    public final int position;

    public PositionClickListener(ListBottomDialog.ItemAdapter owner, int position) {
        super();
        this.owner = owner;
        this.position = position;
    }
    
    @Override
    public final void onClick(View view) {
        ListBottomDialog.ItemAdapter owner = this.owner;
        int position = this.position;
                ListBottomDialog.ItemClickListener listener = owner.listener;
                if (listener != null) {
                    listener.onClick(position);
                }
    }

}
