package video.feed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Owner producer that returns the parent fragment. requireParentFragment throws
 * IllegalStateException when this page is not nested in another fragment.
 */
public final class VideoContainerParent extends Lambda<Fragment> implements Function0<Fragment> {
    public final VideoContainerFragment this$0;

    public VideoContainerParent(VideoContainerFragment videoContainerFragment) {
        super(0);
        this.this$0 = videoContainerFragment;
    }

    @Override
    public Fragment invoke() {
        Fragment requireParentFragment = this.this$0.requireParentFragment();
        Intrinsics.checkNotNullExpressionValue(requireParentFragment, "requireParentFragment()");
        return requireParentFragment;
    }
}
