/*
 * ViewPager2 adapter backed by a list of fragments: createFragment returns the stored fragment at
 * a position, and the page count is the list size.
 */
package app.videofeed;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.video.coroutines.VideoViewPagerFragment;

public final class VideoFragmentAdapter extends FragmentStateAdapter {
    /**
     * Starts empty. createFragment throws IndexOutOfBoundsException for a position past its end.
     */
    public final ArrayList fragments;

    public VideoFragmentAdapter(VideoViewPagerFragment videoViewPagerFragment) {
        super((Fragment) videoViewPagerFragment);
        Intrinsics.checkNotNullParameter(videoViewPagerFragment, "fragment");
        this.fragments = new ArrayList();
    }

    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }
}
