/*
 * Opens the report centre on the single feed video, taps Other, and builds ReportOtherActivity
 * from the intent the centre started for a result. The test checks that submit stays disabled
 * until text is typed, then reads the character counter. It answers the gallery request with one
 * ImageMeta that points at a small cache file, and drains the started-activity list before
 * submitting. The kept report must hold the target, the reason, the text and one image whose
 * stored bytes equal the file's. Any screen started after submit must not be the image picker.
 */
package com.albevo.music.modules.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.albevo.music.modules.report.impl.other.ReportOtherActivity;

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
 * The report centre's "Other" opens the other report; its submit waits for a text of one's own, and
 * the text and a picture from the gallery (uploaded through /sts/sourceSts) go up with /me/contentReport.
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
        // Polled so the button has time to react to the text change.
        AppStart.waitFor("the submit enabled", () -> other.getBinding().submitButton.isEnabled());
        // The typed text is 20 characters long (Loud 4, ads 3, in 2, the 3, clip 4, plus four
        // spaces), counted against a limit of 200.
        assertEquals("20/200", other.getBinding().leftTips.getText().toString());
        // a picture from the gallery (picking is the image-pick part's job: the test answers as it does)
        View page = other.getWindow().getDecorView();
        // Before any pick, only the add tile is in the list. Layout repeats on each poll so its
        // child views exist.
        AppStart.waitFor("the add-picture tile", () -> { ReportSheets.layout(page); return other.getBinding().picsList.getChildCount() == 1; });
        other.getBinding().picsList.getChildAt(0).performClick();
        ShadowActivity.IntentForResult[] pick = new ShadowActivity.IntentForResult[1];
        AppStart.waitFor("the gallery", () -> (pick[0] = shadowOf(other).getNextStartedActivityForResult()) != null);
        assertEquals(ImagePickActivity.class.getName(), pick[0].intent.getComponent().getClassName());
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ads.jpg");
        // These bytes are later compared exactly with what storage holds under the reported
        // address.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 4, 5, 6};
        Files.write(shot.toPath(), bytes);
        // The meta carries the file's path, its length of 5 bytes and image/jpeg, returned under
        // the gallery request's own intent and the image-pick result key.
        shadowOf(other).receiveResult(pick[0].intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(
                "com.albevo.music.modules.imagepick.result", new ArrayList<>(List.of(new ImageMeta("8", shot.getPath(), 10, 10, bytes.length, "image/jpeg")))));
        // Two children now: the picture and the add tile.
        AppStart.waitFor("the picture listed", () -> { ReportSheets.layout(page); return other.getBinding().picsList.getChildCount() == 2; });
        // the add tile counts the one picture, not itself
        AppStart.waitFor("the count of one", () -> AppStart.findText(other.getBinding().picsList, "1/4") != null);
        // Empties the started-activity list, the gallery request included, so the check at the end
        // sees only screens started from the submit onward.
        while (shadowOf(other).getNextStartedActivity() != null) {
            // the screens started so far (the gallery)
        }
        other.getBinding().submitButton.performClick();

        AppStart.waitFor("the report kept", () -> ReportApiRoutes.reports.size() == 1);
        Map<String, Object> report = ReportApiRoutes.reports.get(0);
        assertEquals(clip.code, report.get("target"));
        assertEquals("Other", report.get("reason"));
        assertEquals("Loud ads in the clip", report.get("desc"));
        // Exactly one image address, the picked file's, is expected in the report.
        List<?> images = (List<?>) report.get("images");
        assertEquals(1, images.size());
        assertArrayEquals(bytes, StsRoutes.bytesAt((String) images.get(0)));
        // Finishing shows the submit succeeded and closed the form.
        AppStart.waitFor("the other report closed", other::isFinishing);
        // sending shows the loading, it doesn't open the gallery
        for (android.content.Intent started; (started = shadowOf(other).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(started.getComponent()).contains("ImagePickActivity"));
        }
    }
}
