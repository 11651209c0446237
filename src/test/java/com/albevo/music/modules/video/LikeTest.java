/*
 * Likes and unlikes Ann's video as the guest against the fake backend, where Ann's own like makes
 * the count start at 1. Each action is checked first on the video's likedBy set, then on the count
 * text. The heart's tint is compared with the guidelines' pink colour. The clock moves 1.1 s
 * between actions, and the last like comes from a double tap on the page rather than the heart.
 */
package com.albevo.music.modules.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.video.impl.ui.widget.DoubleClickConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.adposition.LikeImageView;
import backend.BackendServer;
import backend.VideoFeedApiRoutes;

/** Like and unlike the video in view, by the heart and by a double tap; the count and the heart follow. */
@RunWith(RobolectricTestRunner.class)
public class LikeTest {

    @Test
    public void theHeartLikesAndUnlikesAndADoubleTapLikes() throws Exception {
        BackendServer backend = AppStart.backend();
        BackendServer.Account ann = VideoFeedApiRoutes.author(backend, "Ann");
        BackendServer.Video video = backend.addVideo(ann, "Clip 1", "http://127.0.0.1/clip1.mp4", "");
        video.description = "Clip 1";
        // Ann's own like makes the starting count 1, so the guest's like shows as 2 and the unlike
        // brings it back to 1.
        video.likedBy.add(ann.uid);
        HostActivity host = VideoScreens.home();
        ViewPager2 pager = VideoScreens.pagers(VideoScreens.homeFragment(host).requireView()).get(0);
        AppStart.waitFor("the video", () -> VideoScreens.pageShows(pager, "Clip 1"));
        View page = VideoScreens.currentPage(pager);
        LikeImageView heart = VideoScreens.find(page, LikeImageView.class);
        assertNotNull(AppStart.findText(page, "1"));
        BackendServer.Account guest = VideoScreens.guest(backend);

        heart.performClick();
        VideoScreens.loginScreenAnswers(host);
        AppStart.waitFor("the like kept", () -> video.likedBy.contains(guest.uid));
        AppStart.waitFor("the count raised", () -> AppStart.findText(page, "2") != null);
        // The liked heart must be tinted with the guidelines' pink; after the unlike the check is
        // only that the tint is no longer that colour.
        int pink = ContextCompat.getColor(host, com.albevo.music.guidelines.R$color.music_guidelines_FFFF247B);
        assertEquals(pink, heart.getBackgroundTintList().getDefaultColor());

        VideoScreens.later(1100);
        heart.performClick();
        VideoScreens.loginScreenAnswers(host);
        AppStart.waitFor("the like dropped", () -> !video.likedBy.contains(guest.uid));
        AppStart.waitFor("the count lowered", () -> AppStart.findText(page, "1") != null);
        assertFalse(pink == heart.getBackgroundTintList().getDefaultColor());

        VideoScreens.later(1100);
        // The double tap goes to the page's DoubleClickConstraintLayout, not the heart, and must
        // raise the count from 1 to 2 again.
        VideoScreens.doubleTap(VideoScreens.find(page, DoubleClickConstraintLayout.class));
        VideoScreens.loginScreenAnswers(host);
        AppStart.waitFor("the double tap's like kept", () -> video.likedBy.contains(guest.uid));
        AppStart.waitFor("the count raised again", () -> AppStart.findText(page, "2") != null);
    }
}
