package com.albevo.music.modules.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import author.AvatarClickListener;
import backend.BackendServer;
import backend.VideoFeedApiRoutes;

/** The follow badge on the author's avatar follows the author of the video in view. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {

    @Test
    public void theBadgeFollowsTheAuthor() throws Exception {
        BackendServer backend = AppStart.backend();
        BackendServer.Account ann = VideoFeedApiRoutes.author(backend, "Ann");
        backend.addVideo(ann, "Clip 1", "http://127.0.0.1/clip1.mp4", "").description = "Clip 1";
        HostActivity host = VideoScreens.home();
        ViewPager2 pager = VideoScreens.pagers(VideoScreens.homeFragment(host).requireView()).get(0);
        AppStart.waitFor("the video", () -> VideoScreens.pageShows(pager, "Clip 1"));
        View page = VideoScreens.currentPage(pager);
        View badge = VideoScreens.clickedBy(page, AvatarClickListener.class);
        assertNotNull(badge);
        BackendServer.Account guest = VideoScreens.guest(backend);

        badge.performClick();
        VideoScreens.loginScreenAnswers(host);
        AppStart.waitFor("the follow kept", () -> guest.following.contains(ann.uid));
        // the badge turns to "following" for a second, then goes
        VideoScreens.later(1100);
        AppStart.waitFor("the badge gone", () -> badge.getVisibility() == View.GONE);
        // a drag of the seek bar hides the buttons and shows them again, but not the badge
        android.widget.SeekBar seek = VideoScreens.find(page, android.widget.SeekBar.class);
        android.widget.SeekBar.OnSeekBarChangeListener drag = org.robolectric.Shadows.shadowOf(seek).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seek);
        drag.onStopTrackingTouch(seek);
        VideoScreens.later(100);
        assertEquals(View.GONE, badge.getVisibility());
    }
}
