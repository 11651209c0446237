package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Map;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.albevo.music.AppStart;
import com.albevo.music.modules.rose.impl.ui.galsaza.GalsaZaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.TaskApiRoutes;

/** The task centre on the Earn tab: the account's balance (readable on its header), the daily and quick-earn tasks, a task's button. */
@RunWith(RobolectricTestRunner.class)
public class TaskCentreTest {

    @Test
    public void theEarnTabShowsTheBalanceAndTasksAndATaskOpensItsScreen() throws Exception {
        BackendServer backend = AppStart.backend();
        backend.tasks.add(Map.of("taskType", "roses", "title", "Collect roses", "desc", "Watch a video for roses",
                "taskValue", 1, "rewardAmount", "30", "buttonTxt", "Go", "buttonLink", "tickapp://rose/tasks"));
        TaskApiRoutes.quickTasks.add(Map.of("taskType", "game", "name", "Play a game", "icon", "", "link", "/meldeTro"));
        MeldeTroFragment centre = EarnTab.open();
        View root = centre.requireView();

        assertEquals("0", ((TextView) centre.binding.userProfileLayout.balanceView.getValue()).getText().toString());
        // "My balance" and the balance are white: the header behind them is dark enough to read them (WCAG 4.5:1)
        Drawable header = centre.binding.userProfileLayout.getBackground().getConstantState().newDrawable();
        Bitmap pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        header.setBounds(0, 0, 1, 1);
        header.draw(new Canvas(pixel));
        assertTrue("header background: " + header, Color.alpha(pixel.getPixel(0, 0)) == 255
                && ColorUtils.calculateContrast(Color.WHITE, pixel.getPixel(0, 0)) >= 4.5);
        assertNotNull(AppStart.findText(root, "Collect roses"));
        assertNotNull(AppStart.findText(root, "+30"));
        assertNotNull(AppStart.findText(root, "Play a game"));

        EarnTab.tap(root, "Go");
        Intent started = shadowOf(centre.requireActivity()).getNextStartedActivity();
        assertEquals(GalsaZaActivity.class.getName(), started.getComponent().getClassName());

        // only the task's reward changes; the page loads again, as a pull to refresh asks it, and the row shows it
        backend.tasks.set(0, Map.of("taskType", "roses", "title", "Collect roses", "desc", "Watch a video for roses",
                "taskValue", 1, "rewardAmount", "50", "buttonTxt", "Go", "buttonLink", "tickapp://rose/tasks"));
        centre.getViewModel().dispatchIntent(new MeldeTroAction.RequestNewData(centre.getPageParams()));
        AppStart.waitFor("the new reward", () -> AppStart.findText(root, "+50") != null);
    }
}
