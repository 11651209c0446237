package com.albevo.music.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Map;

import android.view.View;

import com.albevo.music.AppStart;
import com.albevo.music.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.calronia.DailyTaskRewardDialog;
import backend.BackendServer;

/**
 * Back on the host, with the quit window switched on in the init config, shows the window the server sends (style "b",
 * the reward dialog); closing it keeps the host, accepting takes the reward; past the day's limit back only warns.
 */
@RunWith(RobolectricTestRunner.class)
public class QuitWindowTest {

    @Test
    public void backShowsTheQuitWindowUpToTheDaysLimit() throws Exception {
        BackendServer backend = AppStart.backend();
        backend.initConfig.put("quit_window_ab", true);
        backend.initConfig.put("quitWindowConfig", Map.of("isValid", true, "maxTimes", 2, "interval", 0));
        HostActivity host = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup().get();
        AppStart.waitFor("the home tab", () -> host.getSupportFragmentManager().findFragmentByTag("/home") != null);

        DailyTaskRewardDialog first = showQuitWindow(host);
        ((View) first.closeButton.getValue()).performClick();
        AppStart.waitFor("the window closed", () -> quitWindow(host) == null);
        assertEquals(0, backend.quitWindowRewardsGiven);
        assertFalse(host.isFinishing());

        DailyTaskRewardDialog second = showQuitWindow(host);
        assertNotNull(AppStart.findText(second.requireView(), "Accept and exit"));
        second.getAcceptButton().performClick();
        AppStart.waitFor("the reward", () -> backend.quitWindowRewardsGiven == 1);
        AppStart.waitFor("the window closed", () -> quitWindow(host) == null);

        host.onBackPressed();
        AppStart.waitFor("the warning", () -> host.getString(R.string.exit_retain).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(quitWindow(host));
        assertFalse(host.isFinishing());
    }

    private static DailyTaskRewardDialog showQuitWindow(HostActivity host) throws InterruptedException {
        host.onBackPressed();
        AppStart.waitFor("the quit window", () -> quitWindow(host) != null && quitWindow(host).isResumed());
        return quitWindow(host);
    }

    private static DailyTaskRewardDialog quitWindow(HostActivity host) {
        return (DailyTaskRewardDialog) host.getSupportFragmentManager().findFragmentByTag("VideoAdExit");
    }
}
