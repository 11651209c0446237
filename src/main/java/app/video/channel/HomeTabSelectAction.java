package app.video.channel;

import al.m_2;
import ll.a_2;

import app.crypto.k_2;
import app.crypto.l_2;

import home.tab.TabView;

/**
 * Runs after a refresh started by a home tab click and clears the tab. homeTab must already be
 * assigned.
 */
public final class HomeTabSelectAction extends l_2 implements a_2 {
    public final HomeVideoFragment fragment;

    public HomeTabSelectAction(HomeVideoFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        TabView tabView = fragment.homeTab;
        if (tabView == null) {
            k_2.m("homeTab");
            throw null;
        }
        tabView.clear();
        return m_2.a;
    }
}
