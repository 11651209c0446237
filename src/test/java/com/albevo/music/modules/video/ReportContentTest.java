/*
 * Opens the report centre on the single feed video, taps one reason, and builds
 * ReportContentActivity from the intent the centre started for a result, because Robolectric does
 * not launch it. The test types a description, taps the add tile, checks the gallery request, and
 * answers it with one ImageMeta that points at a small file written to the cache directory. After
 * submit, the kept report must name the video, the reason and the text, and list one image address
 * whose stored bytes equal the file's. Last, the content screen's result code goes back to the
 * centre, which must close with OK.
 */
package com.albevo.music.modules.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.imagepick.pick.ImagePickActivity;
import com.albevo.music.modules.imagepick.repository.ImageMeta;
import com.albevo.music.modules.report.impl.ReportActivity;
import com.albevo.music.modules.report.impl.content.ReportContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import backend.ReportApiRoutes;
import backend.StsRoutes;
import backend.VideoFeedApiRoutes;

/**
 * The report centre's "Infringes my rights" opens the content report; its text and a screenshot picked
 * from the gallery go up (the picture through /sts/sourceSts to the storage stand-in) with /me/contentReport.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportContentTest {

    @Test
    public void reportWithTextAndAScreenshot() throws Exception {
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
        // getNextStartedActivityForResult takes the next recorded request off the shadow's list,
        // so the poll succeeds once the tap has started the content report.
        AppStart.waitFor("the content report", () -> (open[0] = shadowOf(centre).getNextStartedActivityForResult()) != null);
        ReportContentActivity content = Robolectric.buildActivity(ReportContentActivity.class, open[0].intent).setup().get();
        View page = content.getWindow().getDecorView();

        // The reason shown comes from the centre's intent the activity was built with, prefixed by
        // Reason: .
        assertEquals("Reason: Infringes my rights", content.getBinding().reasonText.getText().toString());
        content.getBinding().reportInputDesc.setText("It copies my clip");
        // Before any pick, the list holds just one child, the add tile. Layout repeats on each
        // poll so that the child views exist.
        AppStart.waitFor("the add-picture tile", () -> { ReportSheets.layout(page); return content.getBinding().picsList.getChildCount() == 1; });
        content.getBinding().picsList.getChildAt(0).performClick();
        ShadowActivity.IntentForResult[] pick = new ShadowActivity.IntentForResult[1];
        AppStart.waitFor("the gallery", () -> (pick[0] = shadowOf(content).getNextStartedActivityForResult()) != null);
        assertEquals(ImagePickActivity.class.getName(), pick[0].intent.getComponent().getClassName());
        // The gallery may return at most 4 pictures, the same limit as the 1/4 counter checked
        // later.
        assertEquals(4, pick[0].intent.getIntExtra("max_select", 0));
        // the picture the gallery hands back (picking is the image-pick part's job)
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        // These exact bytes are compared with what storage holds under the reported address, so
        // any change made in the upload fails the check.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(shot.toPath(), bytes);
        // The meta carries the file's path and its length, 7 bytes, and the mime type image/png.
        ArrayList<ImageMeta> picked = new ArrayList<>(List.of(new ImageMeta("7", shot.getPath(), 10, 10, bytes.length, "image/png")));
        // The answer goes back under the gallery request's own intent, with the list under the
        // image-pick result key the activity reads.
        shadowOf(content).receiveResult(pick[0].intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("com.albevo.music.modules.imagepick.result", picked));
        // Two children now: the picked picture and the add tile.
        AppStart.waitFor("the screenshot listed", () -> { ReportSheets.layout(page); return content.getBinding().picsList.getChildCount() == 2; });
        // the add tile counts the one picture, not itself
        AppStart.waitFor("the count of one", () -> AppStart.findText(content.getBinding().picsList, "1/4") != null);

        content.getBinding().submitButton.performClick();
        AppStart.waitFor("the report kept", () -> ReportApiRoutes.reports.size() == 1);
        Map<String, Object> report = ReportApiRoutes.reports.get(0);
        assertEquals(clip.code, report.get("target"));
        assertEquals("Infringes my rights", report.get("reason"));
        assertEquals("It copies my clip", report.get("desc"));
        List<?> images = (List<?>) report.get("images");
        assertEquals(1, images.size());
        // bytesAt returns what was stored at the address the report lists.
        assertArrayEquals(bytes, StsRoutes.bytesAt((String) images.get(0)));
        AppStart.waitFor("the content report closed", content::isFinishing);

        // its result closes the report centre with the result the video waits for
        shadowOf(centre).receiveResult(open[0].intent, shadowOf(content).getResultCode(), null);
        AppStart.waitFor("the report centre closed", centre::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(centre).getResultCode());
    }
}
