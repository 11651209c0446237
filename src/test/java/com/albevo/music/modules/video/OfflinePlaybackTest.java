/*
 * Adds two videos by one author, the older with an empty video address and the newer with a real
 * one, and opens the home feed on the newer page. The shadow connectivity manager then drops the
 * active network's capabilities, the pager moves to the older page, and the toast text is polled.
 * The null-toast check before the network drop proves the message comes only from the offline
 * page.
 */
package com.albevo.music.modules.video;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import androidx.viewpager2.widget.ViewPager2;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.VideoFeedApiRoutes;

/** A page that comes into view while the device is offline and doesn't start says so. */
@RunWith(RobolectricTestRunner.class)
public class OfflinePlaybackTest {

    @Test
    public void aPageThatCannotStartOfflineShowsTheNetworkMessage() throws Exception {
        BackendServer backend = AppStart.backend();
        BackendServer.Account ann = VideoFeedApiRoutes.author(backend, "Ann");
        backend.addVideo(ann, "Clip 1", "", "").description = "Clip 1";
        backend.addVideo(ann, "Clip 2", "http://127.0.0.1/clip2.mp4", "").description = "Clip 2";
        HostActivity host = VideoScreens.home();
        ViewPager2 pager = VideoScreens.pagers(VideoScreens.homeFragment(host).requireView()).get(0);
        AppStart.waitFor("the newest video", () -> VideoScreens.pageShows(pager, "Clip 2"));
        assertNull(ShadowToast.getTextOfLatestToast());

        // the device loses its network; the next page (no video address, so its player never starts) comes into view
        ConnectivityManager connectivity = host.getSystemService(ConnectivityManager.class);
        // Null capabilities on the active network make it look unusable to any code that inspects
        // those capabilities.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), null);
        pager.setCurrentItem(1);
        AppStart.waitFor("the next video", () -> VideoScreens.pageShows(pager, "Clip 1"));
        // Lets 300 ms pass on the older page before the polling for the message starts.
        VideoScreens.later(300);
        // String.valueOf turns a missing toast into the text "null", so equals stays false,
        // without throwing, until some toast exists.
        AppStart.waitFor("the message", () -> "Network unavailable, please check your connection"
                .equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
