/*
 * Callback that clears the owning fragment's home tab view; it is handed to refreshThen when the
 * home tab is clicked.
 */
package app.video.channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import home.tab.TabView;

public final class HomeTabSelectAction extends Lambda implements Function0 {
    public final HomeVideoFragment fragment;

    public HomeTabSelectAction(HomeVideoFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        TabView tabView = fragment.homeTab;
        // homeTab must be assigned before this runs, otherwise an uninitialized-property exception
        // is thrown.
        if (tabView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeTab");
            throw null;
        }
        tabView.clear();
        return Unit.INSTANCE;
    }
}
