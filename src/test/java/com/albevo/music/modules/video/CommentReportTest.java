/*
 * Seeds Bob's comment on Ann's video, opens the home feed, and takes the guest account that the
 * stored report must name as reporter. It opens the comment sheet, long-presses the comment, and
 * picks "Report" from the ListBottomDialog. It then builds ReportActivity from the intent the host
 * started for a result, picks a reason and submits. Finally it checks the fields of the report
 * that ReportApiRoutes kept and waits for the report centre to finish.
 */
package com.albevo.music.modules.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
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

import app.adposition.CommentTagView;
import app.video.comment.VideoCommentFragment;
import backend.BackendServer;
import backend.ReportApiRoutes;
import backend.VideoFeedApiRoutes;
import ui.dialog.ListBottomDialog;

/** A comment's long press offers report; the report centre's comment reasons go to /me/commentReport. */
@RunWith(RobolectricTestRunner.class)
public class CommentReportTest {

    @Test
    public void reportAComment() throws Exception {
        BackendServer backend = AppStart.backend();
        BackendServer.Account ann = VideoFeedApiRoutes.author(backend, "Ann");
        BackendServer.Account bob = VideoFeedApiRoutes.author(backend, "Bob");
        BackendServer.Video video = backend.addVideo(ann, "Clip 1", "http://127.0.0.1/clip1.mp4", "");
        video.description = "Clip 1";
        VideoFeedApiRoutes.Comment rude = VideoFeedApiRoutes.addComment(backend, bob, video, "Rude words", null);
        HostActivity host = VideoScreens.home();
        ViewPager2 pager = VideoScreens.pagers(VideoScreens.homeFragment(host).requireView()).get(0);
        AppStart.waitFor("the video", () -> VideoScreens.pageShows(pager, "Clip 1"));
        // This account's uid is what the kept report is later expected to carry as its reporter.
        BackendServer.Account guest = VideoScreens.guest(backend);

        VideoScreens.find(VideoScreens.currentPage(pager), CommentTagView.class).performClick();
        Fragment[] sheet = new Fragment[1];
        AppStart.waitFor("the comment sheet", () -> (sheet[0] = VideoScreens.fragment(host.getSupportFragmentManager(),
                VideoCommentFragment.class.getName())) != null && sheet[0].getView() != null
                && AppStart.findText(sheet[0].getView(), "Rude words") != null);
        View comment = AppStart.findText(sheet[0].requireView(), "Rude words");
        // The climb goes from the text to the nearest long-clickable ancestor; one must exist, or
        // the cast fails once getParent leaves the view tree.
        while (!comment.isLongClickable()) {
            comment = (View) comment.getParent();
        }
        comment.performLongClick();
        View[] menu = new View[1];
        // The menu is looked up with the dialog's class name used as the fragment tag.
        AppStart.waitFor("the comment menu", () -> (menu[0] = ReportSheets.shown(host.getSupportFragmentManager(), ListBottomDialog.class.getName())) != null
                && AppStart.findText(menu[0], "Report") != null);
        ReportSheets.tap(menu[0], "Report");

        ShadowActivity.IntentForResult[] open = new ShadowActivity.IntentForResult[1];
        AppStart.waitFor("the report centre", () -> (open[0] = shadowOf(host).getNextStartedActivityForResult()) != null);
        ReportActivity centre = Robolectric.buildActivity(ReportActivity.class, open[0].intent).setup().get();
        View root = centre.getWindow().getDecorView();
        // The page is laid out again on every check so the comment reasons get placed and can be
        // found.
        AppStart.waitFor("the comment reasons", () -> { ReportSheets.layout(root); return AppStart.findText(root, "Abuse") != null; });
        ReportSheets.tap(root, "Abuse");
        // About 1.1 s passes between choosing the reason and tapping Submit.
        VideoScreens.later(1100);
        ReportSheets.tap(root, "Submit");

        AppStart.waitFor("the report kept", () -> ReportApiRoutes.reports.size() == 1);
        Map<String, Object> report = ReportApiRoutes.reports.get(0);
        // The kind "comment" marks a comment report, unlike the video report made from a topic
        // page.
        assertEquals("comment", report.get("kind"));
        // The target is the comment's id as a string.
        assertEquals(String.valueOf(rude.id), report.get("target"));
        assertEquals("Abuse", report.get("reason"));
        // The reporter is compared with the guest's uid as the backend holds it, so the boxed
        // types must match for equals.
        assertEquals(guest.uid, report.get("reporter"));
        AppStart.waitFor("the report centre closed", centre::isFinishing);
    }
}
