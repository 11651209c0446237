/*
 * Taps "Report" on the video in view, then "Block" in the sheet tagged "reportOrBlockFragment".
 * The test then waits for two things: the backend storing the block for the guest, and the pager
 * moving on to the other video.
 */
package com.albevo.music.modules.video;

import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.ProfileApiRoutes;
import backend.VideoFeedApiRoutes;

/** The video's report button opens the report-or-block sheet; block hides the video and is kept. */
@RunWith(RobolectricTestRunner.class)
public class VideoBlockTest {

    @Test
    public void blockFromTheReportOrBlockSheet() throws Exception {
        BackendServer backend = AppStart.backend();
        BackendServer.Account ann = VideoFeedApiRoutes.author(backend, "Ann");
        // Clip 2 is added first, so Clip 1 is the newer video and shows first. After the block,
        // Clip 2 is the one expected.
        backend.addVideo(ann, "Clip 2", "http://127.0.0.1/clip2.mp4", "").description = "Clip 2";
        BackendServer.Video clip = backend.addVideo(ann, "Clip 1", "http://127.0.0.1/clip1.mp4", "");
        clip.description = "Clip 1";
        HostActivity host = VideoScreens.home();
        ViewPager2 pager = VideoScreens.pagers(VideoScreens.homeFragment(host).requireView()).get(0);
        AppStart.waitFor("the video", () -> VideoScreens.pageShows(pager, "Clip 1"));
        BackendServer.Account guest = VideoScreens.guest(backend);

        ReportSheets.tap(VideoScreens.currentPage(pager), "Report");
        View[] sheet = new View[1];
        AppStart.waitFor("the report-or-block sheet", () -> (sheet[0] = ReportSheets.shown(host.getSupportFragmentManager(), "reportOrBlockFragment")) != null);
        ReportSheets.tap(sheet[0], "Block");

        // Blocks are kept per guest uid as strings of "2:" plus the video code. Set.of() lets the
        // wait run before the guest has any entry.
        AppStart.waitFor("the block kept", () -> ProfileApiRoutes.blocked.getOrDefault(guest.uid, java.util.Set.of()).contains("2:" + clip.code));
        AppStart.waitFor("the next video in view", () -> VideoScreens.pageShows(pager, "Clip 2"));
        // The page in view must no longer be the blocked video.
        assertFalse(VideoScreens.pageShows(pager, "Clip 1"));
    }
}
