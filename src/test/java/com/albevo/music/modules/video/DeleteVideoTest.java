/*
 * Checks that deleting your own video from the home feed removes it from the fake backend and
 * moves the pager on to the next video. The test seeds one video by Ann and stores a registered
 * account. It then adds a video by that account and builds the host. Next it taps the share icon,
 * the sheet's delete entry and the confirmation's sure button. Each step waits for its fragment to
 * be attached with a view before the next tap. The result is checked first on the backend's video
 * list, then on what the pager shows.
 */
package com.albevo.music.modules.video;

import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.video.impl.ui.widget.ShareInteractiveIcon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.TokenApiRoutes;
import backend.VideoFeedApiRoutes;
import app.di.AppHelper;
import user.model.AccountModel;
import ui.dialog.MusicGuidelinesDialog;
import ui.dialog.SureClickListener;
import ui.video.share.DeleteClickListener;

/** On the signed-in account's own video the share sheet offers delete; confirmed, the video leaves the backend and the feed. */
@RunWith(RobolectricTestRunner.class)
public class DeleteVideoTest {

    @Test
    public void theShareSheetDeletesOnesOwnVideo() throws Exception {
        BackendServer backend = AppStart.backend();
        BackendServer.Account ann = VideoFeedApiRoutes.author(backend, "Ann");
        backend.addVideo(ann, "Clip 2", "http://127.0.0.1/clip2.mp4", "").description = "Clip 2";
        android.content.Intent start = AppStart.agreeAndWaitForHost();
        // what a sign-in stores (the sign-in itself is another part's job)
        BackendServer.Account me = TokenApiRoutes.registered(backend, "Me");
        // The save is submitted to a separate single-thread executor, and get() blocks until it
        // has finished, so the account is stored before the host is built. get() also rethrows any
        // failure of the save as an ExecutionException, which fails the test.
        java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> AppHelper.saveUserInfo(new AccountModel(
                String.valueOf(me.uid), me.accessToken, me.refreshToken, "", me.nickName, "email", 0, "", "", 0, "",
                me.registerTime, false, false, "", ""))).get();
        // This video is added after Ann's Clip 2, so it is the newer of the two, and the feed
        // opens on it.
        BackendServer.Video mine = backend.addVideo(me, "My clip", "http://127.0.0.1/mine.mp4", "");
        mine.description = "My clip";
        HostActivity host = Robolectric.buildActivity(HostActivity.class, start).setup().get();
        AppStart.waitFor("the home tab", () -> VideoScreens.homeFragment(host) != null && VideoScreens.homeFragment(host).getView() != null);
        ViewPager2 pager = VideoScreens.pagers(VideoScreens.homeFragment(host).requireView()).get(0);
        AppStart.waitFor("my video", () -> VideoScreens.pageShows(pager, "My clip"));

        VideoScreens.find(VideoScreens.currentPage(pager), ShareInteractiveIcon.class).performClick();
        // The one-element array lets the wait's lambda hand the found fragment out, since a lambda
        // may only capture effectively final locals.
        Fragment[] sheet = new Fragment[1];
        AppStart.waitFor("the share sheet", () -> (sheet[0] = VideoScreens.fragment(host.getSupportFragmentManager(), "HomeShare")) != null
                && sheet[0].getView() != null);
        VideoScreens.clickedBy(sheet[0].requireView(), DeleteClickListener.class).performClick();
        Fragment[] confirm = new Fragment[1];
        // The confirmation dialog is found by its class name used as the fragment tag, not by a
        // short tag like "HomeShare".
        AppStart.waitFor("the confirmation", () -> (confirm[0] = VideoScreens.fragment(host.getSupportFragmentManager(),
                MusicGuidelinesDialog.class.getName())) != null && confirm[0].getView() != null);
        VideoScreens.clickedBy(confirm[0].requireView(), SureClickListener.class).performClick();

        // The backend check comes first. Clip 2 is then the only video left, so the pager has to
        // move to it, and the last assertion checks that "My clip" no longer shows.
        AppStart.waitFor("the video deleted", () -> !backend.videos.contains(mine));
        AppStart.waitFor("the next video in view", () -> VideoScreens.pageShows(pager, "Clip 2"));
        assertFalse(VideoScreens.pageShows(pager, "My clip"));
    }
}
