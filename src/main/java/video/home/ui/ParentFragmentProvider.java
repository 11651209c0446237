package video.home.ui;

import androidx.fragment.app.Fragment;

/**
 * Yields the enclosing fragment as the owner of the shared view model.
 */
public final class ParentFragmentProvider extends ml.l_2 implements ll.a_2 {
    public final HomeVideoFragment2 fragment;

    @Override
    public final Object invoke() {
        // Throws IllegalStateException when the fragment is not nested in a parent.
        Fragment parentFragment = fragment.requireParentFragment();
        ml.k_2.e(parentFragment, "requireParentFragment()");
        return parentFragment;
    }

    public ParentFragmentProvider(HomeVideoFragment2 fragment) {
        super(0);
        this.fragment = fragment;
    }
}
