package com.albevo.music.modules.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.video.impl.ui.widget.DoubleClickConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.video.home.VideoFragment;
import backend.BackendServer;
import backend.VideoFeedApiRoutes;

/** The player starts on the page in view, a tap pauses and resumes it, the seek bar follows and seeks. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    @Test
    public void thePageInViewPlaysPausesOnATapAndSeeks() throws Exception {
        BackendServer backend = AppStart.backend();
        BackendServer.Account ann = VideoFeedApiRoutes.author(backend, "Ann");
        BackendServer.Video video = backend.addVideo(ann, "Clip 1", "http://127.0.0.1/clip1.mp4", "");
        video.description = "Clip 1";
        video.width = "720";
        video.height = "1280";
        video.duration = "15";
        HostActivity host = VideoScreens.home();
        ViewPager2 pager = VideoScreens.pagers(VideoScreens.homeFragment(host).requireView()).get(0);
        AppStart.waitFor("the video", () -> VideoScreens.pageShows(pager, "Clip 1"));
        View page = VideoScreens.currentPage(pager);
        SeekBar seekBar = VideoScreens.find(page, SeekBar.class);
        assertEquals(15_000, seekBar.getMax());

        // it plays: the seek bar moves with the player's progress
        VideoScreens.later(2000);
        assertTrue("progress " + seekBar.getProgress(), seekBar.getProgress() >= 1000);

        // a tap pauses: the pause icon shows and the seek bar stands still
        View pauseIcon = shownPage(host.getSupportFragmentManager()).getVideoTencentComponent().getPauseView();
        tap(VideoScreens.find(page, DoubleClickConstraintLayout.class));
        AppStart.waitFor("the pause icon", pauseIcon::isShown);
        int paused = seekBar.getProgress();
        VideoScreens.later(1500);
        assertEquals(paused, seekBar.getProgress());

        // another tap plays on
        tap(VideoScreens.find(page, DoubleClickConstraintLayout.class));
        AppStart.waitFor("the pause icon gone", () -> !pauseIcon.isShown());
        VideoScreens.later(1000);
        assertTrue(seekBar.getProgress() > paused);

        // dragging the seek bar to about 60% moves the player there, and it plays on from there
        drag(seekBar, 0.6f);
        VideoScreens.later(1000);
        assertTrue("progress " + seekBar.getProgress(), seekBar.getProgress() >= 9500);
        assertFalse(pauseIcon.isShown());
    }

    /** One tap, then the double-tap timeout, after which the tap counts as a single one. */
    private static void tap(View view) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        VideoScreens.later(400);
    }

    /** A finger's drag along the seek bar from its start to the fraction of its width. */
    private static void drag(SeekBar seekBar, float fraction) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        float y = seekBar.getHeight() / 2f;
        float from = seekBar.getPaddingLeft() + 1;
        float to = seekBar.getPaddingLeft() + fraction * (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight());
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (from + to) / 2, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, to, y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, to, y, 0));
        AppStart.waitFor("the seek", () -> true);
    }

    /** The video page in view (the one resumed) under the fragment manager. */
    static VideoFragment shownPage(FragmentManager manager) {
        for (Fragment f : manager.getFragments()) {
            if (f instanceof VideoFragment && f.isResumed()) {
                return (VideoFragment) f;
            }
            VideoFragment page = f.isAdded() ? shownPage(f.getChildFragmentManager()) : null;
            if (page != null) {
                return page;
            }
        }
        return null;
    }
}
