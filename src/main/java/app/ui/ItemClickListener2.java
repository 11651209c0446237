/*
 * Click listener for one FloatingMenu item: on click it resets the host menu and then reports the
 * click for that item, in that order.
 */
package app.ui;

import android.view.View;

public final class ItemClickListener2 implements View.OnClickListener {
    public final FloatingMenu host;
    public final FloatingMenu.MenuItem item;

    public ItemClickListener2(FloatingMenu host, FloatingMenu.MenuItem item, int position) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        this.host.reset();
        this.host.reportClick(item);
    }
}
