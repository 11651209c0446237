/*
 * Pager adapter for the detail feed that creates one VideoListFragment per page, giving it that
 * page's item and the mineWork flag set at construction. The constructor null-checks the host
 * fragment and view model, stores the flag and tags the feed channel as "details".
 */
package app.video.overlay;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.content.model.VideoItemData;
import kotlin.jvm.internal.Intrinsics;
import app.argument.ArgumentDelegate;
import app.video.home.VideoFragment;
import app.videofeed.VideoPagerAdapter;

import kotlin.reflect.KProperty;

import com.albevo.music.modules.video.impl.VideoViewModel2;

public final class DetailVideoPagerAdapter extends VideoPagerAdapter {
    /**
     * Fixed for each adapter, so every page it creates receives the same value as its
     * argIsMineWork argument.
     */
    public final boolean mineWork;

    public DetailVideoPagerAdapter(Fragment hostFragment, ViewPager2 pager2, VideoViewModel2 videoViewModel2, boolean mineWork) {
        super(hostFragment, pager2, videoViewModel2);
        Intrinsics.checkNotNullParameter(hostFragment, "hostFragment");
        Intrinsics.checkNotNullParameter(videoViewModel2, "videoViewModel2");
        this.mineWork = mineWork;
        this.feedChannel = "details";
    }

    @Override
    public final Fragment createFragment(int i) {
        VideoListFragment.Companion companion = VideoListFragment.companion;
        // Reads the item at the requested page index from the differ's current list, so the index
        // must lie within that list.
        VideoItemData itemData = (VideoItemData) differ.getCurrentList().get(i);
        boolean mineWork = this.mineWork;
        companion.getClass();
        Intrinsics.checkNotNullParameter(itemData, "itemData");
        VideoListFragment fragment = new VideoListFragment();

        fragment.videoItemData$delegate.setValue(fragment, VideoFragment.$$delegatedProperties[0], itemData);
        ArgumentDelegate argIsMineWork = fragment.argIsMineWorkProperty;

        KProperty<Object> property2 = VideoListFragment.properties2[0];
        argIsMineWork.setValue(fragment, property2, mineWork);
        return fragment;
    }
}
