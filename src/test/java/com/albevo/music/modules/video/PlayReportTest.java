package com.albevo.music.modules.video;

import static org.junit.Assert.assertEquals;

import androidx.viewpager2.widget.ViewPager2;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.VideoFeedApiRoutes;

/** Leaving a page that played (its player laid out and started) sends /content/playReport for its video; the page swiped to is not reported yet. */
@RunWith(RobolectricTestRunner.class)
public class PlayReportTest {

    @Test
    public void leavingAPageThatPlayedReportsItsVideo() throws Exception {
        BackendServer backend = AppStart.backend();
        BackendServer.Account ann = VideoFeedApiRoutes.author(backend, "Ann");
        backend.addVideo(ann, "Clip 1", "http://127.0.0.1/clip1.mp4", "").description = "Clip 1";
        BackendServer.Video second = backend.addVideo(ann, "Clip 2", "http://127.0.0.1/clip2.mp4", "");
        second.description = "Clip 2";
        // a video with its size, so its page lays out the player, which starts on the page in view
        second.width = "720";
        second.height = "1280";
        HostActivity host = VideoScreens.home();
        ViewPager2 pager = VideoScreens.pagers(VideoScreens.homeFragment(host).requireView()).get(0);
        AppStart.waitFor("the newest video", () -> VideoScreens.pageShows(pager, "Clip 2"));
        VideoScreens.later(1000);
        assertEquals(0, VideoFeedApiRoutes.playReports.size());

        // a swipe to the next video: the page left reports its video, played once, not to its end
        pager.setCurrentItem(1);
        AppStart.waitFor("the next video", () -> VideoScreens.pageShows(pager, "Clip 1"));
        AppStart.waitFor("the play report", () -> VideoFeedApiRoutes.playReports.size() == 1);
        JSONObject report = new JSONArray(VideoFeedApiRoutes.playReports.get(0)).getJSONObject(0);
        assertEquals(second.code, report.getString("contentCode"));
        assertEquals(1, report.getInt("playTimes"));
        assertEquals(0, report.getInt("hasFinished"));
        VideoScreens.later(500);
        assertEquals(1, VideoFeedApiRoutes.playReports.size());
    }
}
