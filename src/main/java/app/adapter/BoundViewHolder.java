/*
 * Turns a click on a home tab view into a call of the adapter's item-click callback with that
 * view's tab item; the base class, built with 1000, decides which clicks reach onClickThrottled.
 */
package app.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.ui.view.ThrottledClickListener;

public final class BoundViewHolder extends ThrottledClickListener {
    public final View itemView;
    public final TileAdapter listener;

    public BoundViewHolder(HomeTabView itemView, TileAdapter listener) {
        super(1000);
        this.itemView = itemView;
        this.listener = listener;
    }

    @Override
    public void onClickThrottled(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        HomeTabView homeTabView = (HomeTabView) itemView;
        listener.getOnItemClick().invoke(homeTabView.getHomeTabItem());
    }
}
