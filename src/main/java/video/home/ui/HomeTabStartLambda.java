/*
 * Clears the home tab of a HomeVideoFluentFragment when invoked, then returns Unit.
 */
package video.home.ui;

import home.tab.TabView;

public final class HomeTabStartLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final HomeVideoFluentFragment fragment;

    @Override
    public final Object invoke() {
        TabView tabView = fragment.homeTab;
        if (tabView == null) {
            // homeTab is a late-initialized property, so reading it before assignment throws here,
            // and the throw null after this call is never reached.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("homeTab");
            throw null;
        } else {
            tabView.clear();
            return kotlin.Unit.INSTANCE;
        }
    }

    public HomeTabStartLambda(HomeVideoFluentFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
