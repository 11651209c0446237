/*
 * Declares what a home tab view must support: reading its title, setting its link, badge,
 * selection, click callback and item data, creating a FileListView for an MVIActivity and a list,
 * and clearing itself.
 */
package home.tab;

import app.adapter.FileListView;

import kotlin.Unit;

import app.host.badge.PlayerStateChangeHandler;

import com.sydavo.ui.app.mvi.MVIActivity;

import java.util.List;

import kotlin.jvm.functions.Function0;

public interface TabView {
    String getTitle();

    void setLink(String link);

    FileListView createPresenter(MVIActivity mviActivity, List list);

    void setOnTabClick(Function0<Unit> onClick);

    void setBadge(Integer badge);

    void setItemData(PlayerStateChangeHandler playerStateChangeHandler);

    void setSelected(boolean selected);

    void clear();
}
