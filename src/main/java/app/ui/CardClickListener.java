/*
 * Click handler for one floating menu card that resets the menu and then reports the clicked item;
 * the position argument is not stored.
 */
package app.ui;

import android.view.View;

public final class CardClickListener implements View.OnClickListener {
    public final FloatingMenu presenter;
    public final FloatingMenu.MenuItem item;

    public CardClickListener(final FloatingMenu presenter, final FloatingMenu.MenuItem item, final int position) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        this.presenter.reset();
        this.presenter.reportClick(this.item);
    }
}
