package app.rose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import java.util.Map;

import android.content.Intent;

import com.albevo.music.AppStart;
import com.albevo.music.modules.rose.impl.ui.galsaza.GalsaZaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import adstate.AppState;
import ads.AdResponse;
import app.braribex.MaxAdProvider;
import app.task.EarnTab;
import app.task.MeldeTroFragment;
import backend.BackendServer;
import backend.RoseApiRoutes;

/**
 * The rose tasks page, opened by a task centre task's link (/rose/tasks): its video task pays its roses once the
 * rewarded video has been watched (the test's own call at the app's ad listener), and "got roses" shows; a second
 * video on the same page pays too (the task allows two a day).
 */
@RunWith(RobolectricTestRunner.class)
public class RoseTasksTest {

    @Test
    public void aWatchedVideoOfTheRoseTasksPaysRoses() throws Exception {
        BackendServer backend = AppStart.backend();
        backend.tasks.add(Map.of("taskType", "roses", "title", "Collect roses", "desc", "", "taskValue", 1,
                "rewardAmount", "0", "buttonTxt", "Roses", "buttonLink", "tickapp://rose/tasks"));
        RoseApiRoutes.roseTasks.add(Map.of("task_type", "watch_video", "title", "Watch a video",
                "sub_title", "Roses for each video", "rose_coin", 3, "limit", 2));
        MeldeTroFragment centre = EarnTab.open();
        EarnTab.tap(centre.requireView(), "Roses");
        Intent started = shadowOf(centre.requireActivity()).getNextStartedActivity();
        GalsaZaActivity roses = Robolectric.buildActivity(GalsaZaActivity.class, started).setup().get();
        AppStart.waitFor("the rose tasks", () -> AppStart.findText(roses.getWindow().getDecorView(), "Watch a video") != null);
        assertNotNull(AppStart.findText(roses.getWindow().getDecorView(), "0"));

        EarnTab.tap(roses.getWindow().getDecorView(), "Go");
        AppStart.waitFor("the ad requested", () -> AppState.getInstance().userState.listenerRef != null);
        assertEquals(0, EarnTab.account().roseCoins);
        ((MaxAdProvider.RewardedAdListener) AppState.getInstance().userState.listenerRef.get()).onAdPending(new AdResponse());
        AppStart.waitFor("got roses", () -> roses.getSupportFragmentManager().findFragmentByTag("GetRoseSuccess") != null);
        assertEquals(3, EarnTab.account().roseCoins);

        // the task pays two videos a day: a second one on the same page (the app settles the ticket it was given)
        Object first = AppState.getInstance().userState.listenerRef.get();
        int toasts = ShadowToast.shownToastCount();
        EarnTab.tap(roses.getWindow().getDecorView(), "Go");
        AppStart.waitFor("the second ad requested", () -> AppState.getInstance().userState.listenerRef.get() != first);
        ((MaxAdProvider.RewardedAdListener) AppState.getInstance().userState.listenerRef.get()).onAdPending(new AdResponse());
        // (the ad stand-in's no-fill toast is empty; a refused settlement toasts the stand-in's message)
        AppStart.waitFor("the second settlement", () -> EarnTab.account().roseCoins != 3
                || ShadowToast.shownToastCount() > toasts && !ShadowToast.getTextOfLatestToast().isEmpty());
        assertEquals(ShadowToast.getTextOfLatestToast(), 6, EarnTab.account().roseCoins);
    }
}
