/*
 * Goes as far as the content report with a description typed in, then removes the video from the
 * backend's list and submits. The backend refuses, so the toast must read Report failed, the kept
 * reports must stay empty, and the content screen must not be finishing. Everything up to the
 * removal matches the successful content-report flow.
 */
package com.albevo.music.modules.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.report.impl.ReportActivity;
import com.albevo.music.modules.report.impl.content.ReportContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.ReportApiRoutes;
import backend.VideoFeedApiRoutes;

/** A report the backend refuses (the video is gone) shows the code's message and stays open. */
@RunWith(RobolectricTestRunner.class)
public class ReportFailedTest {

    @Test
    public void aRefusedReportShowsItsMessage() throws Exception {
        BackendServer backend = AppStart.backend();
        BackendServer.Account ann = VideoFeedApiRoutes.author(backend, "Ann");
        BackendServer.Video clip = backend.addVideo(ann, "Clip 1", "http://127.0.0.1/clip1.mp4", "");
        clip.description = "Clip 1";
        HostActivity host = VideoScreens.home();
        ViewPager2 pager = VideoScreens.pagers(VideoScreens.homeFragment(host).requireView()).get(0);
        AppStart.waitFor("the video", () -> VideoScreens.pageShows(pager, "Clip 1"));

        ReportActivity centre = ReportSheets.openReportCentre(host, pager);
        View root = centre.getWindow().getDecorView();
        AppStart.waitFor("the reasons", () -> { ReportSheets.layout(root); return AppStart.findText(root, "Infringes my rights") != null; });
        ReportSheets.tap(root, "Infringes my rights");
        ShadowActivity.IntentForResult[] open = new ShadowActivity.IntentForResult[1];
        AppStart.waitFor("the content report", () -> (open[0] = shadowOf(centre).getNextStartedActivityForResult()) != null);
        ReportContentActivity content = Robolectric.buildActivity(ReportContentActivity.class, open[0].intent).setup().get();
        content.getBinding().reportInputDesc.setText("It copies my clip");

        // meanwhile its author deleted the video
        synchronized (backend.accounts) {
            backend.videos.remove(clip);
        }
        content.getBinding().submitButton.performClick();
        // String.valueOf maps a missing toast to "null", so the poll keeps waiting instead of
        // throwing.
        AppStart.waitFor("the message", () -> "Report failed".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // No kept report shows the refusal came before anything was stored.
        assertEquals(0, ReportApiRoutes.reports.size());
        // Not finishing means the form stays open after the failure.
        assertFalse(content.isFinishing());
    }
}
