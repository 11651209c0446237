/*
 * Runs the feed's rose reward flow against the test backend. Ann's video is shown and the guest
 * account is given ten coins. The rose icon opens the sheet tagged "rose reward", and its send
 * button posts a gift. Both accounts' coin balances are then checked against the amount the
 * backend recorded for the video's code. After a pause, a second tap on the same icon must bring
 * up the rewarded toast, and the recorded amount must stay the same.
 */
package com.albevo.music.modules.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RoseApiRoutes;
import backend.VideoFeedApiRoutes;

/**
 * The feed video's rose icon opens the reward sheet; its button gives the video the chosen roses; a
 * second tap on the icon shows the code's "rewarded" message.
 */
@RunWith(RobolectricTestRunner.class)
public class RoseRewardSheetTest {

    @Test
    public void theRoseIconOpensTheSheetAndItsButtonGivesTheRoses() throws Exception {
        BackendServer backend = AppStart.backend();
        // Put into the init config before the host is built, so it is in place for the first
        // start.
        backend.initConfig.put("show_rose_v1_ab", "a");
        BackendServer.Account ann = VideoFeedApiRoutes.author(backend, "Ann");
        BackendServer.Video video = backend.addVideo(ann, "Clip 1", "http://127.0.0.1/clip1.mp4", "");
        video.description = "Clip 1";
        HostActivity host = VideoScreens.home();
        // Looked up only after home(), because guest() picks the last backend account with a
        // non-empty device id, and that account comes from the app's start.
        BackendServer.Account guest = VideoScreens.guest(backend);
        // Ten coins make the balances below easy to predict: if the sheet sends 1 rose, the guest
        // ends at 9 (10 - 1) and Ann at 1.
        guest.roseCoins = 10;
        // get(0) is the outermost pager, because collect adds a pager before it walks into its
        // children.
        ViewPager2 pager = VideoScreens.pagers(VideoScreens.homeFragment(host).requireView()).get(0);
        AppStart.waitFor("the video", () -> VideoScreens.pageShows(pager, "Clip 1"));
        View page = VideoScreens.currentPage(pager);

        View rose = VideoScreens.find(page, rose.widget.RewardTextView.class);
        // If the icon is missing, the failure message carries a dump of the page's view tree.
        assertNotNull(VideoScreens.dump(page), rose);
        rose.performClick();
        Fragment[] sheet = new Fragment[1];
        // fragment() searches every added fragment and its children. The wait also needs the
        // sheet's view, since the send button lives in it.
        AppStart.waitFor("the reward sheet", () -> (sheet[0] = VideoScreens.fragment(host.getSupportFragmentManager(),
                "rose reward")) != null && sheet[0].getView() != null);
        String send = host.getString(com.albevo.music.modules.rose.impl.R$string.music_rose_reward_roses);
        AppStart.waitFor("the amounts and the send button", () -> AppStart.findText(sheet[0].requireView(), send) != null);
        AppStart.findText(sheet[0].requireView(), send).performClick();
        // Waiting on the video's code in the route's map keeps the test from reading the amount
        // before the request has arrived.
        AppStart.waitFor("the roses given", () -> RoseApiRoutes.videoRoses.containsKey(video.code));
        int given = RoseApiRoutes.videoRoses.get(video.code);
        assertEquals(10 - given, (int) guest.roseCoins);
        assertEquals(given, (int) ann.roseCoins);

        // The code's own check: the video just rewarded gets its message, not the sheet again.
        ShadowToast.reset();
        // Moves both the wall clock and the main looper on by 1100 ms, so the second tap is not
        // taken as a repeat of the first.
        VideoScreens.later(1100);
        rose.performClick();
        String rewarded = host.getString(com.albevo.music.modules.rose.impl.R$string.music_rose_rewarded);
        AppStart.waitFor("the code's message", () -> rewarded.equals(ShadowToast.getTextOfLatestToast()));
        // An unchanged amount shows that the second tap sent no new gift.
        assertEquals(given, (int) RoseApiRoutes.videoRoses.get(video.code));
    }
}
