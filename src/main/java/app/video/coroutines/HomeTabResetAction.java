/*
 * Function that clears the fragment's home TabView and returns Unit. The homeTab field must be
 * initialized before this is invoked. Otherwise a Kotlin uninitialized-property exception is
 * thrown and nothing is cleared.
 */
package app.video.coroutines;

import home.tab.TabView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeTabResetAction extends Lambda<Unit> implements Function0<Unit> {
    public final VideoFragment fragment;

    @Override
    public final Unit invoke() {

        TabView tabView = fragment.homeTab;
        if (tabView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeTab");
            throw null;
        }
        tabView.clear();
        return Unit.INSTANCE;

    }

    public HomeTabResetAction(VideoFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
