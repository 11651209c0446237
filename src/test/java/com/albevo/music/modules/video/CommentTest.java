/*
 * Seeds Bob's comment with Ann's reply, opens the home feed, and opens the comment sheet from the
 * current page's comment tag. It opens the writing sheet through the CommentInputView's input and
 * sends once with no text, expecting a refusal toast. After a pause it types "Great" and sends
 * again with the same button, checking the third stored comment and the sheet's list and count.
 */
package com.albevo.music.modules.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.adposition.CommentTagView;
import app.video.comment.CommentInputView;
import app.video.comment.SendClickListener;
import app.video.comment.VideoCommentFragment;
import app.video.comment.VideoCommentSheet;
import backend.BackendServer;
import backend.VideoFeedApiRoutes;

/** The comment sheet lists the video's comments; an empty comment is refused with the code's message, a comment is sent. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {

    @Test
    public void theSheetListsTheCommentsRefusesAnEmptyOneAndSendsOne() throws Exception {
        BackendServer backend = AppStart.backend();
        BackendServer.Account ann = VideoFeedApiRoutes.author(backend, "Ann");
        BackendServer.Account bob = VideoFeedApiRoutes.author(backend, "Bob");
        BackendServer.Video video = backend.addVideo(ann, "Clip 1", "http://127.0.0.1/clip1.mp4", "");
        video.description = "Clip 1";
        VideoFeedApiRoutes.Comment hello = VideoFeedApiRoutes.addComment(backend, bob, video, "Nice clip", null);
        VideoFeedApiRoutes.addComment(backend, ann, video, "Thanks Bob", hello);
        HostActivity host = VideoScreens.home();
        ViewPager2 pager = VideoScreens.pagers(VideoScreens.homeFragment(host).requireView()).get(0);
        AppStart.waitFor("the video", () -> VideoScreens.pageShows(pager, "Clip 1"));
        View page = VideoScreens.currentPage(pager);

        // the sheet: Bob's comment
        VideoScreens.find(page, CommentTagView.class).performClick();
        Fragment[] sheet = new Fragment[1];
        AppStart.waitFor("the comment sheet", () -> (sheet[0] = VideoScreens.fragment(host.getSupportFragmentManager(),
                VideoCommentFragment.class.getName())) != null && sheet[0].getView() != null
                && AppStart.findText(sheet[0].getView(), "Nice clip") != null);
        View root = sheet[0].requireView();
        // Bob's name must show in the row beside his comment.
        assertNotNull(AppStart.findText(root, "Bob"));

        // the input opens the writing sheet; an empty comment is refused with the code's message
        VideoScreens.find(root, CommentInputView.class).getInputView().performClick();
        Fragment[] input = new Fragment[1];
        AppStart.waitFor("the writing sheet", () -> (input[0] = VideoScreens.fragment(host.getSupportFragmentManager(),
                VideoCommentSheet.class.getName())) != null && input[0].getView() != null);
        // The send button is found by the type of its click listener and kept, so both sends tap
        // the same view.
        View send = VideoScreens.clickedBy(input[0].requireView(), SendClickListener.class);
        send.performClick();
        // The toast text is a CharSequence, so String.valueOf turns it into a String before
        // equals.
        AppStart.waitFor("the message", () -> "The comment cannot be empty".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // A pause of about 1.1 s separates the two sends.
        VideoScreens.later(1100);
        VideoScreens.find(input[0].requireView(), EditText.class).setText("Great");
        send.performClick();
        // A count of 3 means Bob's comment, Ann's reply and "Great", so the refused empty send
        // stored nothing.
        AppStart.waitFor("the comment kept", () -> VideoFeedApiRoutes.comments.size() == 3);
        assertEquals("Great", VideoFeedApiRoutes.comments.get(2).text);
        AppStart.waitFor("the comment listed", () -> AppStart.findText(root, "Great") != null);
        // The sheet's count includes Ann's reply, so it reads 3.
        AppStart.waitFor("the count", () -> AppStart.findText(root, "3 comments") != null);
    }
}
