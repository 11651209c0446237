/*
 * The first test seeds Bob's comment with Ann's reply under it and opens the comment sheet from
 * the home feed. It opens the reply row, scrolls the list to the end to reach the fold row, and
 * folds the reply back. It then taps Bob's comment, lets the login screen be answered, and sends a
 * reply, checking the stored text and parent id and the sheet's list and count. The second test
 * builds a CommentItem directly and checks the reply item and the fold item made from it, with no
 * screens.
 */
package com.albevo.music.modules.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.adposition.CommentTagView;
import app.content.model.CommentItem;
import app.content.model.CommentType;
import app.content.model.FoldState;
import app.video.comment.SendClickListener;
import app.video.comment.VideoCommentFragment;
import app.video.comment.VideoCommentSheet;
import backend.BackendServer;
import backend.VideoFeedApiRoutes;

/** A comment's replies open under it ("View N replies") and fold back; a reply to a comment is sent and shown under it. */
@RunWith(RobolectricTestRunner.class)
public class CommentReplyTest {

    @Test
    public void theRepliesOpenAndFoldAndAReplyIsSent() throws Exception {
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
        VideoScreens.find(VideoScreens.currentPage(pager), CommentTagView.class).performClick();
        Fragment[] sheet = new Fragment[1];
        AppStart.waitFor("the comment sheet", () -> (sheet[0] = VideoScreens.fragment(host.getSupportFragmentManager(),
                VideoCommentFragment.class.getName())) != null && sheet[0].getView() != null
                && AppStart.findText(sheet[0].getView(), "Nice clip") != null);
        View root = sheet[0].requireView();
        RecyclerView list = VideoScreens.find(root, RecyclerView.class);

        // the replies row opens Ann's reply under Bob's comment, then folds it back
        AppStart.waitFor("the replies row", () -> AppStart.findText(root, "View 1 replies") != null);
        // The text view itself may not take taps, so tappable climbs to the nearest parent with a
        // click listener.
        CommentRows.tappable(root, "View 1 replies").performClick();
        AppStart.waitFor("the reply", () -> AppStart.findText(root, "Thanks Bob") != null);
        // the list scrolled down to the row under the reply
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        VideoScreens.later(100);
        AppStart.waitFor("the row to fold back", () -> AppStart.findText(root, "Hide replies") != null);
        // A pause of about 1.1 s separates this tap from the one before it; another pause follows
        // before the comment row is tapped.
        VideoScreens.later(1100);
        CommentRows.tappable(root, "Hide replies").performClick();
        AppStart.waitFor("the reply folded", () -> AppStart.findText(root, "Thanks Bob") == null
                && AppStart.findText(root, "View 1 replies") != null);

        // a tap on Bob's comment opens the writing sheet for a reply to him
        VideoScreens.later(1100);
        CommentRows.row(list, "Nice clip").root.performClick();
        // If the tap brings up a login screen, it is answered here before the writing sheet is
        // awaited.
        VideoScreens.loginScreenAnswers(host);
        Fragment[] input = new Fragment[1];
        AppStart.waitFor("the writing sheet", () -> (input[0] = VideoScreens.fragment(host.getSupportFragmentManager(),
                VideoCommentSheet.class.getName())) != null && input[0].getView() != null);
        VideoScreens.find(input[0].requireView(), EditText.class).setText("Me too");
        // The send button is found by the type of its click listener.
        VideoScreens.clickedBy(input[0].requireView(), SendClickListener.class).performClick();
        // Three stored comments are Bob's, Ann's reply and the new one, so index 2 is the newest
        // only while the list keeps insertion order.
        AppStart.waitFor("the reply kept", () -> VideoFeedApiRoutes.comments.size() == 3);
        VideoFeedApiRoutes.Comment reply = VideoFeedApiRoutes.comments.get(2);
        assertEquals("Me too", reply.text);
        // pid holds the parent's id as a string, tying the reply to Bob's comment, not to Ann's
        // reply.
        assertEquals(String.valueOf(hello.id), reply.pid);
        AppStart.waitFor("the reply shown", () -> CommentRows.row(list, "Me too") != null);
        // The count includes the replies: Bob's, Ann's and the new one make 3.
        assertNotNull(AppStart.findText(root, "3 comments"));
    }

    /** A comment whose author has no picture (the list leaves avatarSmall out) still gives its reply and fold rows. */
    @Test
    public void aCommentWithoutAvatarGivesItsReplyAndFoldRows() {
        // The item is a top-level comment of type PAREN with FoldState.NONE, and it has null in
        // two of its fields.
        CommentItem comment = new CommentItem("7", "First", "5", "2024.01.02", 0, "0", "Cal", null, "1", null,
                CommentType.PAREN, "", "", FoldState.NONE);
        // asChildReply turns the top-level item into a CHILD reply item.
        assertEquals(CommentType.CHILD, comment.asChildReply("5", "6").getType());
        // asInteraction gives the fold row, which starts in the FOLD state.
        assertEquals(FoldState.FOLD, comment.asInteraction("").getInteractionState());
    }
}
