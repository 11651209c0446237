/*
 * Holds two checks of the posting-task list. The first serves one task-centre task and one posting
 * task from the test backend, with the account's progress at 2 of 3 for each. It then follows the
 * centre's button into PublishTaskActivity through the intent the centre started, and finds 2/3 in
 * both lists. The second binds one adapter row twice, for two items, and checks that the progress
 * bar keeps the second item's full count.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;
import java.util.Map;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.albevo.music.AppStart;
import com.albevo.music.modules.publish.task.PublishTaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.Gson;

import publish3.TaskAdapter;
import publish3.TaskMeta;
import publish3.TaskViewModel;

import backend.BackendServer;
import backend.TaskApiRoutes;

/** The content-incentive (publish) task list, opened by a task centre task's link (/video/post/reward). */
@RunWith(RobolectricTestRunner.class)
public class PublishTasksTest {

    @Test
    public void thePublishTasksListTheServersTasksWithTheAccountsProgress() throws Exception {
        BackendServer backend = AppStart.backend();
        backend.tasks.add(Map.of("taskType", "post", "title", "Post videos", "desc", "", "taskValue", 3,
                "rewardAmount", "0", "buttonTxt", "Post", "buttonLink", "/video/post/reward"));
        TaskApiRoutes.publishTasks.add(Map.of("taskType", "publish3", "title", "Post three videos", "desc", "Coins for each",
                "buttonTxt", "Post now", "buttonLink", "/video/pick", "rewardType", "coin", "rewardAmount", "300",
                "taskValue", 3));
        // The progress is written inside the callback given to EarnTab.open rather than after it,
        // so the centre's load can read it.
        MeldeTroFragment centre = EarnTab.open(() -> {
            EarnTab.account().taskProgress.put("post", 2);
            EarnTab.account().taskProgress.put("publish3", 2);
        });
        // 2 done of 3: the progress reads "2/3" in both lists (shown, with its bar, as the goal is above 1)
        assertNotNull("the task centre reads 2/3", AppStart.findText(centre.requireView(), "2/3"));
        EarnTab.tap(centre.requireView(), "Post");
        // Robolectric only records the started intent and does not launch it, so the test checks
        // its class and builds the screen from that intent below.
        Intent started = shadowOf(centre.requireActivity()).getNextStartedActivity();
        assertEquals(PublishTaskActivity.class.getName(), started.getComponent().getClassName());

        // Built from the started intent, so the screen gets whatever extras the centre put on it.
        PublishTaskActivity tasks = Robolectric.buildActivity(PublishTaskActivity.class, started).setup().get();
        View root = tasks.getWindow().getDecorView();
        // The rows arrive after setup, so the test waits for the task title before reading its
        // progress.
        AppStart.waitFor("the publish tasks", () -> AppStart.findText(root, "Post three videos") != null);
        assertNotNull("the posting tasks read 2/3", AppStart.findText(root, "2/3"));
    }

    @Test
    public void aReusedRowShowsTheWholeProgressOfAnItemWithALargerGoal() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TaskAdapter adapter = new TaskAdapter(new TaskViewModel());
        Gson gson = new Gson();
        // Parsed with Gson so the fields take their JSON names; as the asserts here show,
        // targetValue is the done count and taskValue is the goal.
        adapter.submitList(List.of(
                gson.fromJson("{\"taskType\":\"a\",\"targetValue\":1,\"taskValue\":2}", TaskMeta.class),
                gson.fromJson("{\"taskType\":\"b\",\"targetValue\":5,\"taskValue\":10}", TaskMeta.class)));
        // One holder is reused for both positions, as when a list recycles a row; view type 0
        // serves both items.
        TaskAdapter.TaskViewHolder row = (TaskAdapter.TaskViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(row, 0);
        // Binds b after a. If the bar kept a's maximum of 2, a ProgressBar would clamp b's
        // progress of 5 down to 2, and the assert below would catch it.
        adapter.onBindViewHolder(row, 1);
        // 5 done of 10, after the row showed 1 of 2
        assertEquals(5, row.binding.progressBar.getProgress());
    }
}
