/*
 * Drives one post end to end through the Earn tab under Robolectric. A task-centre task's button
 * opens the posting-task list, which holds two posting tasks served by the test backend. A video
 * is then picked and posted, and the draft's publishing chain is run to its end. The test then
 * reopens the posting-task list to read each task's progress, switches to Home, and checks that
 * the reward dialog names the finished task and its coins and that the account was paid.
 * postingTasks reopens the list the same way both times, and window finds the reward dialog by its
 * class-name tag.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import java.util.Map;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.publish.PublishTestSupport;
import com.albevo.music.modules.publish.pick.VideoPickActivity;
import com.albevo.music.modules.publish.task.PublishTaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.TaskApiRoutes;
import calvivel.RewardDialogFragment;
import publish2.PublishDraftLocal;

/** A post counts for the posting tasks: Earn → "Go post" → "Film it" → a post; a task it finishes pays, told on Home. */
@RunWith(RobolectricTestRunner.class)
public class PostingRewardTest {

    @Test
    public void aPostCountsForThePostingTasksAndTheFinishedOnePaysThroughTheHomeWindow() throws Exception {
        PublishTestSupport.initWork();
        PublishTestSupport.putVideo("pasta.mp4", 31_000, 200_000);
        BackendServer backend = AppStart.backend();
        // The task-centre row whose button link opens the posting-task screen; its rewardAmount is
        // "0", so the coins checked at the end come from a posting task.
        backend.tasks.add(Map.of("taskType", "post", "title", "Post a clip", "desc", "", "taskValue", 1,
                "rewardAmount", "0", "buttonTxt", "Go post", "buttonLink", "/video/post/reward"));
        // Goal 1 (taskValue) and 150 coins: the one post finishes it, which gives the +150 and the
        // 150-coin balance asserted at the end.
        TaskApiRoutes.publishTasks.add(Map.of("taskType", "cook1", "title", "Post one cooking clip", "desc", "",
                "buttonTxt", "Film it", "buttonLink", "/video/pick", "rewardAmount", "150", "taskValue", 1));
        // Goal 3: the same post only moves it to 1/3, so its 420 is not paid here.
        TaskApiRoutes.publishTasks.add(Map.of("taskType", "cook3", "title", "Post three cooking clips", "desc", "",
                "buttonTxt", "Film it", "buttonLink", "/video/pick", "rewardAmount", "420", "taskValue", 3));
        MeldeTroFragment centre = EarnTab.open();
        HostActivity host = (HostActivity) centre.requireActivity();
        PublishTestSupport.signIn();
        PublishTaskActivity tasks = postingTasks(host, centre);
        EarnTab.tap(tasks.getWindow().getDecorView(), "Film it");
        // Video-read permission is granted before the picker starts, so the picker can list the
        // stored video.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        VideoPickActivity pick = PublishTestSupport.startNext(tasks, VideoPickActivity.class);
        PublishDraftLocal draft = PublishTestSupport.post(PublishTestSupport.openPost(pick, "00:31"), "Pasta night");
        // The progress checks below rely on this chain having run for the posted draft's id.
        PublishTestSupport.runChain(draft.getDraftId());

        // the one-clip task is done (its counter "1/1" is hidden for a goal of 1, its button off); the other is at 1/3
        Thread.sleep(1001); // the task buttons drop a tap within a second of the last (ThrottledClickListener)
        // Opens a fresh posting-task screen by the same Go post path, so its rows are loaded again
        // with the new progress.
        View list = postingTasks(host, centre).getWindow().getDecorView();
        assertNotNull("the three-clip task reads 1/3", AppStart.findText(list, "1/3"));
        assertFalse("the one-clip task is done", AppStart.findText(list, "Film it").isEnabled());
        EarnTab.tap(host.getWindow().getDecorView(), "Home");
        // Switching to Home is what brings the reward dialog up; the wait needs the dialog both
        // added and resumed before its view is read.
        AppStart.waitFor("the reward window", () -> window(host) != null && window(host).isResumed());
        assertNotNull(AppStart.findText(window(host).requireView(), "Post one cooking clip"));
        assertNotNull(AppStart.findText(window(host).requireView(), "+150"));
        // 150 matches the one-clip task's rewardAmount alone; the three-clip task's 420 is not in
        // it.
        assertEquals(150, EarnTab.account().coins);
    }

    /** Taps the task centre's "Go post" and opens the posting tasks it starts, once they are listed. */
    private static PublishTaskActivity postingTasks(HostActivity host, MeldeTroFragment centre) throws InterruptedException {
        EarnTab.tap(centre.requireView(), "Go post");
        PublishTaskActivity tasks = PublishTestSupport.startNext(host, PublishTaskActivity.class);
        View root = tasks.getWindow().getDecorView();
        // The rows load from the backend after the screen starts, so the helper waits for the
        // three-clip title; returning earlier could find no rows.
        AppStart.waitFor("the posting tasks", () -> AppStart.findText(root, "Post three cooking clips") != null);
        return tasks;
    }

    /**
     * Looks up the reward dialog by a tag equal to RewardDialogFragment's class name; the result
     * is null until the dialog has been added.
     */
    private static Fragment window(HostActivity host) {
        return host.getSupportFragmentManager().findFragmentByTag(RewardDialogFragment.class.getName());
    }
}
