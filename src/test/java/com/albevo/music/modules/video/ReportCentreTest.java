/*
 * Adds two videos by one author, Clip 1 last, and waits for Clip 1's page. It takes the guest
 * account from VideoScreens.guest, which the kept report must name as its reporter.
 * ReportSheets.openReportCentre yields the ReportActivity, where a reason and Submit are tapped.
 * Because the centre is built on its own, its result is handed back to the host by hand through
 * the request ReportSheets recorded. The block and the next page are then polled for.
 */
package com.albevo.music.modules.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.report.impl.ReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import backend.BackendServer;
import backend.ProfileApiRoutes;
import backend.ReportApiRoutes;
import backend.VideoFeedApiRoutes;

/**
 * The report-or-block sheet's report opens the report centre with the reasons of
 * /home/getReportConfig; a reason submitted is kept by /me/contentReport, and the reported video leaves the feed.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportCentreTest {

    @Test
    public void reportAVideoWithAReason() throws Exception {
        BackendServer backend = AppStart.backend();
        BackendServer.Account ann = VideoFeedApiRoutes.author(backend, "Ann");
        backend.addVideo(ann, "Clip 2", "http://127.0.0.1/clip2.mp4", "").description = "Clip 2";
        BackendServer.Video clip = backend.addVideo(ann, "Clip 1", "http://127.0.0.1/clip1.mp4", "");
        clip.description = "Clip 1";
        HostActivity host = VideoScreens.home();
        ViewPager2 pager = VideoScreens.pagers(VideoScreens.homeFragment(host).requireView()).get(0);
        AppStart.waitFor("the video", () -> VideoScreens.pageShows(pager, "Clip 1"));
        BackendServer.Account guest = VideoScreens.guest(backend);

        ReportActivity centre = ReportSheets.openReportCentre(host, pager);
        View root = centre.getWindow().getDecorView();
        // ReportSheets.layout runs on every poll, so views added once the reasons load are laid
        // out before findText searches the tree.
        AppStart.waitFor("the reasons", () -> { ReportSheets.layout(root); return AppStart.findText(root, "Violence") != null; });
        ReportSheets.tap(root, "Violence");
        // A pause of 1100 ms separates the reason tap from the Submit tap.
        VideoScreens.later(1100);
        ReportSheets.tap(root, "Submit");

        AppStart.waitFor("the report kept", () -> ReportApiRoutes.reports.size() == 1);
        Map<String, Object> report = ReportApiRoutes.reports.get(0);
        assertEquals(guest.uid, report.get("reporter"));
        assertEquals(clip.code, report.get("target"));
        assertEquals("Violence", report.get("reason"));
        AppStart.waitFor("the report centre closed", centre::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(centre).getResultCode());

        // the result goes back to the video, which is then blocked and leaves the feed
        ShadowActivity.IntentForResult request = ReportSheets.lastRequest;
        // Delivers the centre's result intent to the host's shadow under the original request
        // intent, matching it the way a returning activity would.
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(centre).getResultIntent());
        // getOrDefault gives an empty set while the guest has no blocks. The entry expected is the
        // string 2: followed by the reported video's code.
        AppStart.waitFor("the video blocked", () -> ProfileApiRoutes.blocked.getOrDefault(guest.uid, java.util.Set.of()).contains("2:" + clip.code));
        AppStart.waitFor("the next video in view", () -> VideoScreens.pageShows(pager, "Clip 2"));
    }
}
