/*
 * Sets home_feed_card_ab to "b" so the home tab shows videos as cards in a RecyclerView, then taps
 * the newest card. The full-screen player is a DialogFragment tagged HomeVideoFullFragment whose
 * own RecyclerView holds the video pages. Its first page must show the tapped video, and its seek
 * bar is read after the clock moves to show that playback advances. The back view must remove the
 * fragment, leaving the card list on the same video.
 */
package com.albevo.music.modules.video;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.VideoFeedApiRoutes;

/**
 * In the card feed (the init config's home_feed_card_ab "b") a tapped card opens the full-screen player
 * (VideoFullFragment) on that video, which plays; its back button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class FullScreenTest {

    @Test
    public void aTappedCardOpensTheFullScreenPlayerAndBackClosesIt() throws Exception {
        BackendServer backend = AppStart.backend();
        backend.initConfig.put("home_feed_card_ab", "b");
        BackendServer.Account ann = VideoFeedApiRoutes.author(backend, "Ann");
        for (int i = 1; i <= 3; i++) {
            BackendServer.Video video = backend.addVideo(ann, "Clip " + i, "http://127.0.0.1/clip" + i + ".mp4", "");
            video.description = "Clip " + i;
            // Each video is given a portrait size of 720 by 1280 and a duration of 15, so two
            // seconds of play fit well within it.
            video.width = "720";
            video.height = "1280";
            video.duration = "15";
        }
        HostActivity host = VideoScreens.home();
        RecyclerView cards = VideoScreens.find(VideoScreens.homeFragment(host).requireView(), RecyclerView.class);
        // Position 0 is Clip 3, the newest of the three videos.
        AppStart.waitFor("the newest card", () -> cards.findViewHolderForAdapterPosition(0) != null
                && AppStart.findText(cards.findViewHolderForAdapterPosition(0).itemView, "Clip 3") != null);
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();

        DialogFragment[] full = new DialogFragment[1];
        AppStart.waitFor("the full-screen player", () -> (full[0] = (DialogFragment) VideoScreens.fragment(
                host.getSupportFragmentManager(), "HomeVideoFullFragment")) != null && full[0].getDialog() != null
                && full[0].getDialog().isShowing());
        RecyclerView pages = VideoScreens.find(full[0].requireView(), RecyclerView.class);
        AppStart.waitFor("the video", () -> pages.findViewHolderForAdapterPosition(0) != null);
        View page = pages.findViewHolderForAdapterPosition(0).itemView;
        assertNotNull(AppStart.findText(page, "Clip 3"));
        // it plays: its seek bar follows the player
        SeekBar seekBar = VideoScreens.find(page, SeekBar.class);
        VideoScreens.later(2000);
        // isShown also requires every ancestor to be visible, so a hidden player fails the check
        // even if its progress moved past 1000.
        assertTrue("progress " + seekBar.getProgress(), seekBar.isShown() && seekBar.getProgress() >= 1000);

        full[0].requireView().findViewById(com.albevo.music.modules.video.impl.R$id.back).performClick();
        // Waiting for isAdded to turn false checks that the fragment was removed from its manager,
        // not merely that its dialog was hidden.
        AppStart.waitFor("the full-screen player closed", () -> !full[0].isAdded());
        assertNotNull(AppStart.findText(cards.findViewHolderForAdapterPosition(0).itemView, "Clip 3"));
    }
}
