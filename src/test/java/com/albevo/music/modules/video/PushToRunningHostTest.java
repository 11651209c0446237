package com.albevo.music.modules.video;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.Base64;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.launch.LaunchActivity;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;
import backend.VideoFeedApiRoutes;

/**
 * A push opened while the host runs goes through LaunchActivity, whose host intent the system
 * delivers as the manifest's launch mode says; it reaches the running host, which loads the pushed video next.
 */
@RunWith(RobolectricTestRunner.class)
public class PushToRunningHostTest {

    @Test
    public void aPushOpenedWhileTheHostRunsLoadsItsVideoInThatHost() throws Exception {
        BackendServer backend = AppStart.backend();
        BackendServer.Account ann = VideoFeedApiRoutes.author(backend, "Ann");
        BackendServer.Video pushed = backend.addVideo(ann, "Pushed", "http://127.0.0.1/pushed.mp4", "");
        pushed.description = "The pushed one";
        for (int i = 1; i <= 7; i++) { // more than the feed's first page (six): the pushed video is not among them
            backend.addVideo(ann, "Clip " + i, "http://127.0.0.1/clip" + i + ".mp4", "").description = "Clip " + i;
        }
        ActivityController<HostActivity> running = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup();
        AppStart.waitFor("the home tab", () -> VideoScreens.homeFragment(running.get()) != null
                && VideoScreens.homeFragment(running.get()).getView() != null);
        ViewPager2 pager = VideoScreens.pagers(VideoScreens.homeFragment(running.get()).requireView()).get(0);
        AppStart.waitFor("the newest video", () -> VideoScreens.pageShows(pager, "Clip 7"));

        // the push opened from the tray: LaunchActivity with the message's extras starts the host
        String customizeData = new JSONObject().put("jsonData",
                new JSONObject().put("deeplink", "tickapp://home?videoId=" + pushed.code).toString()).toString();
        Intent push = new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class)
                .putExtra("google.message_id", "0:1")
                .putExtra("customizeData", Base64.encodeToString(customizeData.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, push).setup().get();
        Intent[] started = new Intent[1];
        AppStart.waitFor("the host intent", () -> (started[0] = shadowOf(launch).getNextStartedActivity()) != null
                && HostActivity.class.getName().equals(started[0].getComponent().getClassName()));
        // as the system delivers it: LaunchActivity is on top, so only singleTask/singleInstance reach the running host
        int mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(started[0].getComponent(), 0).launchMode;
        if (mode == ActivityInfo.LAUNCH_SINGLE_TASK || mode == ActivityInfo.LAUNCH_SINGLE_INSTANCE) {
            running.newIntent(started[0]);
        } else {
            Robolectric.buildActivity(HostActivity.class, started[0]).setup();
        }
        AppStart.waitFor("the pushed video next in the running host", () -> {
            RecyclerView.ViewHolder second = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(1);
            return second != null && AppStart.findText(second.itemView, "The pushed one") != null;
        });
    }
}
