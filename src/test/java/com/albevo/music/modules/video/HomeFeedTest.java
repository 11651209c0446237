package com.albevo.music.modules.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.viewpager2.widget.ViewPager2;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.VideoFeedApiRoutes;

/** The home tab's vertical pager shows the videos the backend holds, a swipe moves on, the end loads more. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Test
    public void theHomeTabPagesThroughTheVideosAndLoadsMoreAtTheEnd() throws Exception {
        BackendServer backend = AppStart.backend();
        BackendServer.Account ann = VideoFeedApiRoutes.author(backend, "Ann");
        for (int i = 1; i <= 7; i++) {
            backend.addVideo(ann, "Clip " + i, "http://127.0.0.1/clip" + i + ".mp4", "").description = "Clip " + i;
        }
        HostActivity host = VideoScreens.home();
        ViewPager2 pager = VideoScreens.pagers(VideoScreens.homeFragment(host).requireView()).get(0);

        // the newest video first, with its author; the first page holds six (the feed's page size)
        AppStart.waitFor("the newest video", () -> VideoScreens.pageShows(pager, "Clip 7"));
        assertNotNull(AppStart.findText(VideoScreens.currentPage(pager), "@Ann"));
        assertEquals(6, pager.getAdapter().getItemCount());

        pager.setCurrentItem(1);
        AppStart.waitFor("the next video", () -> VideoScreens.pageShows(pager, "Clip 6"));

        // near the end of the page the next one is loaded: the seventh video follows
        pager.setCurrentItem(5);
        AppStart.waitFor("the next page", () -> pager.getAdapter().getItemCount() == 7);
        pager.setCurrentItem(6);
        AppStart.waitFor("the oldest video", () -> VideoScreens.pageShows(pager, "Clip 1"));
    }
}
