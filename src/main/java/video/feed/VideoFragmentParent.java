/*
 * Produces the VideoFragment itself as the view model owner, so the item view model it backs is
 * scoped to that single page and not shared.
 */
package video.feed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class VideoFragmentParent extends Lambda<Fragment> implements Function0<Fragment> {
    public final Fragment $this_viewModels;

    public VideoFragmentParent(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public Fragment invoke() {
        return this.$this_viewModels;
    }
}
