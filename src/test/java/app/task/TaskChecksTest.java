package app.task;

import static org.junit.Assert.assertEquals;

import java.util.Map;


import com.albevo.music.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The task centre's own check of a reward already taken: by the server on a stale page, by the page once shown done. */
@RunWith(RobolectricTestRunner.class)
public class TaskChecksTest {

    @Test
    public void aRewardAlreadyTakenIsNotPaidAgain() throws Exception {
        BackendServer backend = AppStart.backend();
        backend.tasks.add(Map.of("taskType", "share", "title", "Share a video", "desc", "", "taskValue", 1,
                "rewardAmount", "20", "rewardModuleName", "", "buttonTxt", "Collect", "buttonLink", ""));
        MeldeTroFragment centre = EarnTab.open(() -> EarnTab.account().taskProgress.put("share", 1));

        // taken meanwhile (the page still offers it): the server refuses and the page shows its message
        EarnTab.account().tasksRewarded.add("share");
        EarnTab.tap(centre.requireView(), "Collect");
        AppStart.waitFor("the server's refusal", () -> "The reward was already taken".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, EarnTab.account().coins);

        // once the page shows it done, a tap only says so
        centre.binding.refreshLayout.autoRefresh();
        AppStart.waitFor("the task shown done", () -> centre.binding.dailyEarnLayout.dataSource.getContent().get(0).getProgressStatus() == 3);
        Thread.sleep(1100); // the button takes one tap a second
        EarnTab.tap(centre.requireView(), "Collect");
        AppStart.waitFor("the page's notice", () -> "Task already completed".equals(ShadowToast.getTextOfLatestToast()));
    }
}
