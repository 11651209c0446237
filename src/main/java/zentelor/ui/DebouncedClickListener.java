/*
 * Throttles card clicks with a window of 1000 passed to ThrottledClickListener, then calls the
 * holder's onClick with the item captured at bind time and the stored card view, not the view the
 * click reports.
 */
package zentelor.ui;

import android.view.View;

import app.ui.view.ThrottledClickListener;

import reward2.CardItem;

public final class DebouncedClickListener extends ThrottledClickListener {
    public final View view;
    public final ZenteLorViewHolder holder;
    public final CardItem item;

    public DebouncedClickListener(ZenteLorCardView view, ZenteLorViewHolder holder, CardItem cardItem) {
        super(1000);
        this.view = view;
        this.holder = holder;
        this.item = cardItem;
    }

    @Override
    public final void onClickThrottled(View view) {
        ZenteLorCardView cardView = (ZenteLorCardView) this.view;
        holder.onClick.invoke(item, cardView);
    }
}
