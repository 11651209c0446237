package com.albevo.music.modules.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.persist.PersistentManager;
import backend.BackendServer;
import backend.VideoFeedApiRoutes;
import settings.UserStateConfig;

/** Job 8: the first-use swipe hint (the init config's new_guide_ab) shows over the feed, and is stored as shown. */
@RunWith(RobolectricTestRunner.class)
public class SwipeHintTest {

    @Test
    public void theSwipeHintShowsOnce() throws Exception {
        BackendServer backend = AppStart.backend();
        backend.initConfig.put("new_guide_ab", true);
        BackendServer.Account ann = VideoFeedApiRoutes.author(backend, "Ann");
        backend.addVideo(ann, "Clip 1", "http://127.0.0.1/clip1.mp4", "").description = "Clip 1";
        backend.addVideo(ann, "Clip 2", "http://127.0.0.1/clip2.mp4", "").description = "Clip 2";
        HostActivity host = VideoScreens.home();
        Fragment home = VideoScreens.homeFragment(host);

        DialogFragment[] hint = new DialogFragment[1];
        AppStart.waitFor("the swipe hint", () -> (hint[0] = (DialogFragment) home.getChildFragmentManager()
                .findFragmentByTag("TipSwipeFragment")) != null && hint[0].getDialog() != null && hint[0].getDialog().isShowing());
        assertNotNull(AppStart.findText(hint[0].getDialog().getWindow().getDecorView(), "Swipe up to see more videos"));
        // shown: the stored flag says so, so the next start shows none
        assertEquals(2, PersistentManager.InstanceHolder.instance.getPersistent(UserStateConfig.class).getNeedTipSwipeFlag());
    }
}
