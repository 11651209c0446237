package com.albevo.music.modules.video;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;
import backend.VideoFeedApiRoutes;

/** A link to a video (home?videoId=) reaching the running app loads it (/content/videoDetail) as the next page. */
@RunWith(RobolectricTestRunner.class)
public class VideoLinkTest {

    @Test
    public void aLinkedVideoComesNextInTheFeed() throws Exception {
        BackendServer backend = AppStart.backend();
        BackendServer.Account ann = VideoFeedApiRoutes.author(backend, "Ann");
        BackendServer.Video linked = backend.addVideo(ann, "Linked", "http://127.0.0.1/linked.mp4", "");
        linked.description = "The linked one";
        // more than the feed's first page (six), so the linked video, the oldest, is not among them
        for (int i = 1; i <= 7; i++) {
            backend.addVideo(ann, "Clip " + i, "http://127.0.0.1/clip" + i + ".mp4", "").description = "Clip " + i;
        }
        // The activity controller is kept, not just the host, so newIntent can be sent to the
        // running activity.
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup();
        HostActivity host = controller.get();
        AppStart.waitFor("the home tab", () -> VideoScreens.homeFragment(host) != null && VideoScreens.homeFragment(host).getView() != null);
        ViewPager2 pager = VideoScreens.pagers(VideoScreens.homeFragment(host).requireView()).get(0);
        // Clip 7 is the newest video, so it is the first page shown.
        AppStart.waitFor("the newest video", () -> VideoScreens.pageShows(pager, "Clip 7"));

        // newIntent delivers the ACTION_VIEW link to the host that is already running, rather than
        // starting a new one.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("tickapp://home?videoId=" + linked.code)));
        // its detail takes the place after the video in view
        AppStart.waitFor("the linked video next", () -> {
            // The pager's first child is its RecyclerView. Position 1 is the page right after the
            // one in view.
            RecyclerView.ViewHolder second = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(1);
            return second != null && AppStart.findText(second.itemView, "The linked one") != null;
        });
        // Moving to the page shows the linked video in view, not just bound off-screen.
        pager.setCurrentItem(1);
        AppStart.waitFor("the linked video", () -> VideoScreens.pageShows(pager, "The linked one"));
    }
}
