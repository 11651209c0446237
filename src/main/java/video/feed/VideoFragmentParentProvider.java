/*
 * Produces the parent of a VideoFragment as the owner for its feed-wide view model, so every page
 * under one parent shares that model. It throws if the fragment has no parent.
 */
package video.feed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoFragmentParentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    public final VideoFragment fragment;

    public VideoFragmentParentProvider(VideoFragment videoFragment) {
        super(0);
        this.fragment = videoFragment;
    }

    @Override
    public Fragment invoke() {
        Fragment requireParentFragment = this.fragment.requireParentFragment();
        Intrinsics.checkNotNullExpressionValue(requireParentFragment, "requireParentFragment()");
        return requireParentFragment;
    }
}
