package video.home.ui;

import home.tab.TabView;

/**
 * No-argument callback that clears the fragment's home tab. homeTab must already be set when it
 * runs.
 */
public final class HomeTabStartLambda extends ml.l_2 implements ll.a_2 {
    public final HomeVideoFluentFragment fragment;

    @Override
    public final Object invoke() {
        TabView tabView = fragment.homeTab;
        if (tabView == null) {
            ml.k_2.m("homeTab");
            throw null;
        } else {
            tabView.clear();
            return al.m_2.a;
        }
    }

    public HomeTabStartLambda(HomeVideoFluentFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
