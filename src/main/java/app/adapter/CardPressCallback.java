package app.adapter;

import android.view.View;

/**
 * Click listener of one tile in TileAdapter: hands the tile's current item to the adapter's
 * onItemClick.
 */
public final class CardPressCallback implements View.OnClickListener {
    public final HomeTabView tabView;
    public final TileAdapter adapter;

    public CardPressCallback(HomeTabView tabView, TileAdapter adapter) {
        this.tabView = tabView;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.getOnItemClick().invoke(tabView.getHomeTabItem());
    }
}
