/*
 * Yields the parent fragment of a HomeVideoFragment2 on demand, to serve as the view-model owner.
 */
package video.home.ui;

import androidx.fragment.app.Fragment;

public final class ParentFragmentProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final HomeVideoFragment2 fragment;

    @Override
    public final Object invoke() {
        // requireParentFragment throws IllegalStateException when there is no parent, so the null
        // check that follows never fails.
        Fragment parentFragment = fragment.requireParentFragment();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parentFragment, "requireParentFragment()");
        return parentFragment;
    }

    public ParentFragmentProvider(HomeVideoFragment2 fragment) {
        super(0);
        this.fragment = fragment;
    }
}
