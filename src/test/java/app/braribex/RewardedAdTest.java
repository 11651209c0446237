/*
 * Tests for the quit window's double-coins button, run against the in-process backend.
 * quitWindowWithDouble fills the backend's init config and quit-window answer, starts the host,
 * presses back, and returns the resumed dialog. It also hands the host back through a one-slot
 * array, and RewardedAdRewardTest reuses it for the same setup. The test then reads the listener
 * kept in AppState's userState and checks its ad unit and the dialog's adRequesting flag.
 */
package app.braribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import adstate.AppState;
import app.calronia.DailyTaskRewardDialog;
import backend.BackendServer;

/**
 * The ad façade's rewarded load, from the quit window's "Double the coins" button (the reward dialog's video
 * button): the request goes through MaxAdProvider to the rewarded state with the app's listener; no network has an
 * ad, so the listener's load-failure branch runs and the dialog takes taps again.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedAdTest {

    /**
     * Both maps must be filled before the host is built, because the host reads them while it
     * starts. The caller's array needs at least one slot, and slot 0 receives the host.
     */
    static DailyTaskRewardDialog quitWindowWithDouble(BackendServer backend, HostActivity[] hostOut) throws Exception {
        backend.initConfig.put("quit_window_ab", true);
        backend.initConfig.put("quitWindowConfig", Map.of("isValid", true, "maxTimes", 5, "interval", 0));
        // The adId "reward-unit" is the value later expected as the listener's adUnitId. The first
        // button's text becomes the video button's label.
        backend.quitWindow.put("windowData", Map.of("title", "Leaving already?", "desc", "Take today's coins with you",
                "rewardAmount", "100", "doubleVideoRewardAmount", "200", "doubleTitle", "Doubled", "doubleDesc",
                "You got 200 coins", "doubleVideoGroup", Map.of("adGroupId", "", "adId", "reward-unit", "scene",
                        "double", "paramExt", Map.of("taskType", "quit", "tid", "quit-1")),
                "buttons", List.of(Map.of("buttonTxt", "Double the coins", "buttonLink", ""),
                        Map.of("buttonTxt", "Accept and exit", "buttonLink", ""))));
        HostActivity host = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup().get();
        hostOut[0] = host;
        AppStart.waitFor("the home tab", () -> host.getSupportFragmentManager().findFragmentByTag("/home") != null);
        host.onBackPressed();
        // The lookup is repeated because the fragment can still be null or not yet resumed on an
        // early check.
        AppStart.waitFor("the quit window", () -> quitWindow(host) != null && quitWindow(host).isResumed());
        return quitWindow(host);
    }

    /**
     * Returns null when no fragment carries the "VideoAdExit" tag.
     */
    static DailyTaskRewardDialog quitWindow(HostActivity host) {
        return (DailyTaskRewardDialog) host.getSupportFragmentManager().findFragmentByTag("VideoAdExit");
    }

    @Test
    public void doubleCoinsWithNoFillRunsTheLoadFailureBranch() throws Exception {
        HostActivity[] host = new HostActivity[1];
        DailyTaskRewardDialog dialog = quitWindowWithDouble(AppStart.backend(), host);
        // This baseline makes the wait below count only toasts shown after the tap.
        int toasts = ShadowToast.shownToastCount();

        View button = (View) dialog.videoButton.getValue();
        // endsWith accepts the configured label even if other text comes before it.
        assertTrue(((android.widget.TextView) button).getText().toString().endsWith("Double the coins"));
        button.performClick();
        // The wait ends at exactly one new toast, so a second toast would keep it waiting.
        AppStart.waitFor("the failure toast", () -> ShadowToast.shownToastCount() == toasts + 1);

        Object listener = AppState.getInstance().userState.listenerRef.get();
        assertTrue(listener instanceof MaxAdProvider.RewardedAdListener);
        assertEquals("reward-unit", ((MaxAdProvider.RewardedAdListener) listener).adUnitId);
        assertFalse("the request is over: the button takes taps again", dialog.adRequesting);
        assertTrue(dialog.isResumed());
        assertNotNull(AppStart.findText(dialog.requireView(), "Accept and exit"));
    }
}
