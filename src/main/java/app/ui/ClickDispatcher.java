/*
 * Click listener that routes by kind. Kind 0 treats target as a BaseAdapter and passes payload to
 * its clickListener; any other kind treats target as a FloatingMenu, resets it and then reports
 * payload as the clicked FloatingMenu.MenuItem.
 */
package app.ui;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ClickDispatcher(int position, Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BaseAdapter baseAdapter = (BaseAdapter) this.target;
                // clickListener is read at click time, so it must still be non-null then, not only
                // when the view was bound.
                baseAdapter.clickListener.onResult(this.payload);
                return;
            default:
                FloatingMenu floatingMenu = (FloatingMenu) this.target;
                FloatingMenu.MenuItem menuItem = (FloatingMenu.MenuItem) this.payload;
                String tag = FloatingMenu.tag;
                floatingMenu.reset();
                floatingMenu.reportClick(menuItem);
                floatingMenu.getClass();
                return;
        }
    }
}
