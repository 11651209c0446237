package com.albevo.music.modules.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import app.persist.PersistentManager;
import backend.BackendServer;
import backend.VideoFeedApiRoutes;
import settings.UserStateConfig;
import video.guide.SlideHintDialog;

/** The first-use swipe hint (the init config's new_guide_ab) shows over the feed, is stored as shown, and closes when its animation ends. */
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

        // Robolectric adds the window without the window manager's "app visible" answer, so Lottie never plays; the
        // dialog's window is told it is shown, as the window manager tells it on a device (as BoosterTest does)
        View decor = hint[0].getDialog().getWindow().getDecorView();
        ReflectionHelpers.callInstanceMethod(decor.getViewRootImpl(), "dispatchAppVisibility", ClassParameter.from(boolean.class, true));
        // the animation (1 s, played 3 times) runs to its end, and the hint's own end listener closes it
        AppStart.waitFor("the swipe hint to close", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return home.getChildFragmentManager().findFragmentByTag("TipSwipeFragment") == null;
        });
        assertFalse(((SlideHintDialog) hint[0]).getLottieView().isAnimating());
        assertEquals(1f, ((SlideHintDialog) hint[0]).getLottieView().getProgress(), 0f);
        assertFalse(hint[0].isAdded());
        // and it stays closed: the feed runs on without showing it again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(home.getChildFragmentManager().findFragmentByTag("TipSwipeFragment"));
        assertNull(AppStart.findText(host.getWindow().getDecorView(), "Swipe up to see more videos"));
    }
}
