/*
 * Seeds a video by Ann with a comment by Bob, stores a signed-in account "Me" straight into the
 * app's user info, adds Me's own comment, and then builds the host from the intent that the agreed
 * start screen sent. From the current page of the home pager it opens the comment sheet. It then
 * drives the heart and the delete button, checking each change both in the backend's stored
 * comments and in the rows that CommentRows finds.
 */
package com.albevo.music.modules.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adposition.CommentTagView;
import app.di.AppHelper;
import app.video.binding.CommentItemBinding;
import app.video.comment.VideoCommentFragment;
import backend.BackendServer;
import backend.TokenApiRoutes;
import backend.VideoFeedApiRoutes;
import ui.dialog.SureClickListener;
import user.model.AccountModel;

/** A signed-in account praises and unpraises a comment by its heart, and deletes its own comment (only that one has the delete button). */
@RunWith(RobolectricTestRunner.class)
public class CommentPraiseDeleteTest {

    @Test
    public void theHeartPraisesAndUnpraisesAndOnesOwnCommentIsDeleted() throws Exception {
        BackendServer backend = AppStart.backend();
        BackendServer.Account ann = VideoFeedApiRoutes.author(backend, "Ann");
        BackendServer.Account bob = VideoFeedApiRoutes.author(backend, "Bob");
        BackendServer.Video video = backend.addVideo(ann, "Clip 1", "http://127.0.0.1/clip1.mp4", "");
        video.description = "Clip 1";
        VideoFeedApiRoutes.Comment nice = VideoFeedApiRoutes.addComment(backend, bob, video, "Nice clip", null);
        // The host is built only after the account is saved, so the user info is already stored
        // when the host and its screens start.
        android.content.Intent start = AppStart.agreeAndWaitForHost();
        // what a sign-in stores (the sign-in itself is another part's job)
        BackendServer.Account me = TokenApiRoutes.registered(backend, "Me");
        // The save runs on its own thread, and get() blocks until it ends, so it has finished, or
        // its exception has surfaced, before the test goes on.
        java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> AppHelper.saveUserInfo(new AccountModel(
                String.valueOf(me.uid), me.accessToken, me.refreshToken, "", me.nickName, "email", 0, "", "", 0, "",
                me.registerTime, false, false, "", ""))).get();
        VideoFeedApiRoutes.Comment mine = VideoFeedApiRoutes.addComment(backend, me, video, "My note", null);
        HostActivity host = Robolectric.buildActivity(HostActivity.class, start).setup().get();
        AppStart.waitFor("the home tab", () -> VideoScreens.homeFragment(host) != null && VideoScreens.homeFragment(host).getView() != null);
        ViewPager2 pager = VideoScreens.pagers(VideoScreens.homeFragment(host).requireView()).get(0);
        AppStart.waitFor("the video", () -> VideoScreens.pageShows(pager, "Clip 1"));
        VideoScreens.find(VideoScreens.currentPage(pager), CommentTagView.class).performClick();
        Fragment[] sheet = new Fragment[1];
        AppStart.waitFor("the comment sheet", () -> (sheet[0] = VideoScreens.fragment(host.getSupportFragmentManager(),
                VideoCommentFragment.class.getName())) != null && sheet[0].getView() != null
                && AppStart.findText(sheet[0].getView(), "Nice clip") != null);
        View root = sheet[0].requireView();
        RecyclerView list = VideoScreens.find(root, RecyclerView.class);
        AppStart.waitFor("both comments", () -> CommentRows.row(list, "My note") != null && CommentRows.row(list, "Nice clip") != null);
        // Bob's comment does not belong to Me, so its delete button is GONE.
        assertEquals(View.GONE, CommentRows.row(list, "Nice clip").delete.getVisibility());

        // the heart praises Bob's comment, a second tap takes it back
        CommentRows.row(list, "Nice clip").like.performClick();
        // The backend records a praise as the praiser's uid in the comment's praisedBy set.
        AppStart.waitFor("the praise kept", () -> nice.praisedBy.contains(me.uid));
        // The row is looked up again on every check, since the list may bind the updated comment
        // to a different row view.
        AppStart.waitFor("the count raised", () -> "1".contentEquals(CommentRows.row(list, "Nice clip").count.getText()));
        // About 1.1 s passes before the same heart is tapped a second time.
        VideoScreens.later(1100);
        CommentRows.row(list, "Nice clip").like.performClick();
        // Me was the only praiser, so taking the praise back leaves the set empty.
        AppStart.waitFor("the praise taken back", () -> nice.praisedBy.isEmpty());
        AppStart.waitFor("the count lowered", () -> "0".contentEquals(CommentRows.row(list, "Nice clip").count.getText()));

        // one's own comment: its delete button asks first, then the comment goes
        CommentItemBinding own = CommentRows.row(list, "My note");
        // Me wrote this comment, so its delete button is visible.
        assertEquals(View.VISIBLE, own.delete.getVisibility());
        own.delete.performClick();
        Fragment[] dialog = new Fragment[1];
        // The question is a child fragment of the comment sheet with the tag
        // "deleteConfirmDialog", not a fragment of the host.
        AppStart.waitFor("the question", () -> (dialog[0] = sheet[0].getChildFragmentManager().findFragmentByTag("deleteConfirmDialog")) != null
                && dialog[0].getView() != null && AppStart.findText(dialog[0].getView(), "Delete this comment?") != null);
        // The confirm button is found by the type of its click listener, not by its label.
        VideoScreens.clickedBy(dialog[0].requireView(), SureClickListener.class).performClick();
        // The check is by identity, so the backend must remove this same comment object.
        AppStart.waitFor("the comment deleted", () -> !VideoFeedApiRoutes.comments.contains(mine));
        AppStart.waitFor("the row gone", () -> CommentRows.row(list, "My note") == null);
        // The count goes from 2 to 1, leaving only Bob's comment.
        AppStart.waitFor("the count", () -> AppStart.findText(root, "1 comments") != null);
        assertNull(AppStart.findText(root, "My note"));
        // The backend video's own comment counter must also drop to Bob's one comment.
        assertEquals(1, video.comments);
    }
}
