/*
 * Turns on the home pager's channels through the init config, with Following as tab 0 and For You
 * selected, and checks the Following channel against the fake backend. Ann and Bob each post one
 * video, and the guest follows only Ann. The Following feed should therefore hold Clip 1 followed
 * by a closing page saying all videos were watched. The outer pager holds the channels, and each
 * channel's feed is the first pager inside its current page.
 */
package com.albevo.music.modules.video;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.VideoFeedApiRoutes;

/** The following tab: the followed authors' videos, then the "watched all" page at their end. */
@RunWith(RobolectricTestRunner.class)
public class FollowingTabTest {

    @Test
    public void theFollowingTabShowsTheFollowedAuthorsVideosThenWatchedAll() throws Exception {
        BackendServer backend = AppStart.backend();
        // the home pager with its channels, as the init config turns it on
        backend.initConfig.put("homePagerEnableV1", true);
        backend.initConfig.put("channel", List.of(Map.of("label", "follow", "name", "Following", "selected", false),
                Map.of("label", "reco", "name", "For You", "selected", true)));
        BackendServer.Account ann = VideoFeedApiRoutes.author(backend, "Ann");
        BackendServer.Account bob = VideoFeedApiRoutes.author(backend, "Bob");
        backend.addVideo(ann, "Clip 1", "http://127.0.0.1/clip1.mp4", "").description = "Clip 1";
        backend.addVideo(bob, "Clip 2", "http://127.0.0.1/clip2.mp4", "").description = "Clip 2";
        HostActivity host = VideoScreens.home();
        // The follow is added after the host is up but before the Following tab is tapped.
        VideoScreens.guest(backend).following.add(ann.uid);
        View home = VideoScreens.homeFragment(host).requireView();
        ViewPager2 channels = VideoScreens.pagers(home).get(0);
        // Two items, one per channel in the config, show the channels have been built from it.
        AppStart.waitFor("the channels", () -> channels.getAdapter() != null && channels.getAdapter().getItemCount() == 2);

        VideoScreens.find(home, TabLayout.class).getTabAt(0).view.performClick();
        ViewPager2[] feed = new ViewPager2[1];
        // The feed is looked up inside the wait, because the channel's page and its pager may not
        // exist right after the tab tap. The array hands the found pager out of the lambda.
        AppStart.waitFor("Ann's video", () -> channels.getCurrentItem() == 0 && VideoScreens.currentPage(channels) != null
                && !VideoScreens.pagers(VideoScreens.currentPage(channels)).isEmpty()
                && VideoScreens.pageShows(feed[0] = VideoScreens.pagers(VideoScreens.currentPage(channels)).get(0), "Clip 1"));
        // Two items are Ann's only video plus the closing page; Bob's Clip 2 is absent because he
        // is not followed.
        AppStart.waitFor("the end of the followed videos", () -> feed[0].getAdapter().getItemCount() == 2);
        feed[0].setCurrentItem(1);
        AppStart.waitFor("watched all", () -> VideoScreens.pageShows(feed[0], "You have watched all the videos"));
    }
}
