/*
 * Opens the share sheet of the feed video, lays it out, scrolls its targets and taps "Copy link".
 * It then checks three results: the "Link copied" toast, the clipboard text built from the
 * backend's URL and the video code, and the guest account's "dailyShare" task counter reaching
 * exactly one.
 */
package com.albevo.music.modules.video;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.video.impl.ui.widget.ShareInteractiveIcon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.VideoFeedApiRoutes;

/**
 * A share from the video's share sheet (copy link) copies the video's link and counts one step of the
 * account's daily share task.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareRewardTest {

    @Test
    public void copyingTheLinkCountsTheDailyShare() throws Exception {
        BackendServer backend = AppStart.backend();
        BackendServer.Account ann = VideoFeedApiRoutes.author(backend, "Ann");
        BackendServer.Video clip = backend.addVideo(ann, "Clip 1", "http://127.0.0.1/clip1.mp4", "");
        clip.description = "Clip 1";
        HostActivity host = VideoScreens.home();
        ViewPager2 pager = VideoScreens.pagers(VideoScreens.homeFragment(host).requireView()).get(0);
        AppStart.waitFor("the video", () -> VideoScreens.pageShows(pager, "Clip 1"));
        // The guest is read once the video shows, so the app's start has created its session.
        BackendServer.Account guest = VideoScreens.guest(backend);

        // find() returns the first ShareInteractiveIcon it meets, going depth-first, on the page
        // in view.
        VideoScreens.find(VideoScreens.currentPage(pager), ShareInteractiveIcon.class).performClick();
        Fragment[] sheet = new Fragment[1];
        AppStart.waitFor("the share sheet", () -> (sheet[0] = VideoScreens.fragment(host.getSupportFragmentManager(), "HomeShare")) != null
                && sheet[0].getView() != null);
        // the sheet's window as the screen lays it out (its share targets are a list's rows)
        View root = sheet[0].requireView();
        // With AT_MOST the sheet takes its own wrapped height, capped at 1920. layout() then uses
        // that measured height.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        // a swipe along the targets to the second one
        VideoScreens.find(root, androidx.recyclerview.widget.RecyclerView.class).scrollToPosition(1);
        // A second measure and layout is needed because the RecyclerView binds the row for the new
        // position only on its next layout pass. Without it, "Copy link" may never be created.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        // The dump in the message is built once, when waitFor is called, so it shows the tree as
        // it was before the wait.
        AppStart.waitFor("the share targets: " + VideoScreens.dump(root), () -> AppStart.findText(root, "Copy link") != null);
        View copy = AppStart.findText(sheet[0].requireView(), "Copy link");
        // The label itself has no listener, so this climbs to the nearest ancestor that handles
        // the click.
        while (!copy.hasOnClickListeners()) {
            copy = (View) copy.getParent();
        }
        copy.performClick();
        // String.valueOf turns a missing toast text into "null", so the check stays false until a
        // toast appears.
        AppStart.waitFor("the message", () -> "Link copied".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(backend.url() + "/share/" + clip.code, String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));
        // getOrDefault with 0 lets the wait run before the task key exists in the map.
        AppStart.waitFor("the share counted", () -> guest.taskProgress.getOrDefault("dailyShare", 0) == 1);
        assertEquals(1, (int) guest.taskProgress.get("dailyShare"));
    }
}
