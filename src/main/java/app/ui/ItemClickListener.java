/*
 * Click handler for one FloatingMenu entry. It resets the menu first and then reports the click
 * for its item.
 */
package app.ui;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final FloatingMenu host;
    public final FloatingMenu.MenuItem item;

    /**
     * The int argument is accepted but not stored.
     */
    public ItemClickListener(FloatingMenu floatingMenu, FloatingMenu.MenuItem menuItem, int i) {
        this.host = floatingMenu;
        this.item = menuItem;
    }

    @Override
    public final void onClick(View view) {
        FloatingMenu floatingMenu = this.host;
        FloatingMenu.MenuItem menuItem = this.item;
        floatingMenu.reset();
        floatingMenu.reportClick(menuItem);
    }
}
