/*
 * Reacts to the profile app bar scrolling on the other-user profile screen. On each offset change
 * it reads the fragment's view binding twice: once to switch pull-to-refresh, and once to reach
 * the custom toolbar. It then shows or hides the toolbar avatar and title depending on how far the
 * bar has collapsed. The binding must already be set, or a Kotlin uninitialized-property exception
 * is thrown.
 */
package profile.other;

import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.albevo.music.modules.profile.ui.widget.toolbar.OtherProfileToolbar;

import app.profile.databinding.OtherProfileBinding;
import app.ui.view.ViewExtKt;
import app.util.dimen.ScreenMetrics;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final OtherProfileFragment fragment;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        OtherProfileFragment otherProfileFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(otherProfileFragment, "this$0");
        OtherProfileBinding viewBinding = otherProfileFragment.viewBinding;
        boolean collapsed = true;
        // A null binding means the listener fired before the view was bound, which aborts with an
        // exception instead of a null dereference.
        if (viewBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        // AppBarLayout reports 0 when fully expanded and negative values as it scrolls up, so
        // refresh works only at the very top.
        viewBinding.refreshLayout.setEnabled(verticalOffset == 0);
        OtherProfileBinding viewBinding2 = otherProfileFragment.viewBinding;
        if (viewBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            throw null;
        }
        OtherProfileToolbar otherProfileToolbar = viewBinding2.toolbar;
        otherProfileToolbar.getClass();
        // The threshold is minus 60 dp converted to pixels; at a density of 3 that is -180, so an
        // offset of -200 keeps collapsed true while -100 sets it false.
        if (verticalOffset >= ScreenMetrics.dpToPx(-60.0f)) {
            collapsed = false;
        }
        // The avatar and the title share one visibility decision, so they appear together once the
        // bar passes the threshold.
        ViewExtKt.setVisibilityState(otherProfileToolbar.getAvatarView(), collapsed, false);
        ViewExtKt.setVisibilityState(otherProfileToolbar.getTitleView(), collapsed, false);
    }

    public AppBarOffsetListener(OtherProfileFragment otherProfileFragment) {
        this.fragment = otherProfileFragment;
    }
}
