package com.albevo.music.modules.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.report.impl.ReportActivity;
import com.albevo.music.modules.report.impl.other.ReportOtherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import backend.BackendServer;
import backend.ReportApiRoutes;
import backend.VideoFeedApiRoutes;

/**
 * Issue 26, job 3: the report centre's "Other" opens the other report; its submit waits for a text of one's own, and
 * the text goes up with /me/contentReport.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportOtherTest {

    @Test
    public void reportWithATextOfOnesOwn() throws Exception {
        BackendServer backend = AppStart.backend();
        BackendServer.Account ann = VideoFeedApiRoutes.author(backend, "Ann");
        BackendServer.Video clip = backend.addVideo(ann, "Clip 1", "http://127.0.0.1/clip1.mp4", "");
        clip.description = "Clip 1";
        HostActivity host = VideoScreens.home();
        ViewPager2 pager = VideoScreens.pagers(VideoScreens.homeFragment(host).requireView()).get(0);
        AppStart.waitFor("the video", () -> VideoScreens.pageShows(pager, "Clip 1"));

        ReportActivity centre = ReportSheets.openReportCentre(host, pager);
        View root = centre.getWindow().getDecorView();
        AppStart.waitFor("the reasons", () -> { ReportSheets.layout(root); return AppStart.findText(root, "Other") != null; });
        ReportSheets.tap(root, "Other");
        ShadowActivity.IntentForResult[] open = new ShadowActivity.IntentForResult[1];
        AppStart.waitFor("the other report", () -> (open[0] = shadowOf(centre).getNextStartedActivityForResult()) != null);
        ReportOtherActivity other = Robolectric.buildActivity(ReportOtherActivity.class, open[0].intent).setup().get();

        // no text yet: the submit waits for one
        assertFalse(other.getBinding().submitButton.isEnabled());
        other.getBinding().reportInputDesc.setText("Loud ads in the clip");
        AppStart.waitFor("the submit enabled", () -> other.getBinding().submitButton.isEnabled());
        assertEquals("20/200", other.getBinding().leftTips.getText().toString());
        other.getBinding().submitButton.performClick();

        AppStart.waitFor("the report kept", () -> ReportApiRoutes.reports.size() == 1);
        Map<String, Object> report = ReportApiRoutes.reports.get(0);
        assertEquals(clip.code, report.get("target"));
        assertEquals("Other", report.get("reason"));
        assertEquals("Loud ads in the clip", report.get("desc"));
        AppStart.waitFor("the other report closed", other::isFinishing);
        // sending shows the loading, it doesn't open the gallery
        for (android.content.Intent started; (started = shadowOf(other).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(started.getComponent()).contains("ImagePickActivity"));
        }
    }
}
