/*
 * Supplies the parent fragment of a VideoContainerFragment on demand, as the owner whose store and
 * factory back its shared view model. It calls requireParentFragment, so invoking it while the
 * fragment has no parent throws.
 */
package video.feed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoContainerParent extends Lambda<Fragment> implements Function0<Fragment> {
    public final VideoContainerFragment fragment;

    public VideoContainerParent(VideoContainerFragment videoContainerFragment) {
        super(0);
        this.fragment = videoContainerFragment;
    }

    @Override
    public Fragment invoke() {
        Fragment requireParentFragment = this.fragment.requireParentFragment();
        Intrinsics.checkNotNullExpressionValue(requireParentFragment, "requireParentFragment()");
        return requireParentFragment;
    }
}
