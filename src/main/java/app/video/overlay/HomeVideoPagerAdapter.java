/*
 * Pager adapter for the home feed: it tags the feed channel "home" and the recommend channel
 * "follow", and creates a VideoDefaults fragment for each page that holds that page's item.
 */
package app.video.overlay;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.content.model.VideoItemData;
import kotlin.jvm.internal.Intrinsics;
import app.video.follow.VideoDefaults;
import app.video.home.VideoFragment;
import app.videofeed.VideoPagerAdapter;

import com.albevo.music.modules.video.impl.VideoViewModel2;

public final class HomeVideoPagerAdapter extends VideoPagerAdapter {
    public HomeVideoPagerAdapter(Fragment fragment, ViewPager2 viewPager2, VideoViewModel2 videoViewModel2) {
        super(fragment, viewPager2, videoViewModel2);
        Intrinsics.checkNotNullParameter(fragment, "hostFragment");
        Intrinsics.checkNotNullParameter(videoViewModel2, "videoViewModel2");
        this.feedChannel = "home";
        this.recommendChannel = "follow";
    }

    @Override
    public final Fragment createFragment(int position) {
        // The position indexes the differ's current list, so it must be within that list's size.
        VideoItemData itemData = (VideoItemData) differ.getCurrentList().get(position);
        Intrinsics.checkNotNullParameter(itemData, "itemData");
        VideoFragment fragment = new VideoDefaults();
        // Stores the item through the argument delegate keyed by VideoFragment's first delegated
        // property.
        fragment.videoItemData$delegate.setValue(fragment, VideoFragment.$$delegatedProperties[0], itemData);
        return fragment;
    }
}
