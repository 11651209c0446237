package com.albevo.music.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import android.view.View;

import com.albevo.music.AppStart;
import com.albevo.music.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ads.AdResponse;
import adstate.AppState;
import app.braribex.MaxAdProvider;
import app.calronia.DailyTaskRewardDialog;
import backend.BackendServer;

/**
 * Back on the host, with the quit window switched on in the init config, shows the window the server sends (style "b",
 * the reward dialog); closing it keeps the host, "Double the coins" pays the doubled coins after the rewarded video,
 * accepting takes the reward; past the day's limit back only warns.
 */
@RunWith(RobolectricTestRunner.class)
public class QuitWindowTest {

    @Test
    public void backShowsTheQuitWindowUpToTheDaysLimit() throws Exception {
        BackendServer backend = AppStart.backend();
        backend.initConfig.put("quit_window_ab", true);
        backend.initConfig.put("quitWindowConfig", Map.of("isValid", true, "maxTimes", 3, "interval", 0));
        HostActivity host = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup().get();
        AppStart.waitFor("the home tab", () -> host.getSupportFragmentManager().findFragmentByTag("/home") != null);

        DailyTaskRewardDialog first = showQuitWindow(host);
        ((View) first.closeButton.getValue()).performClick();
        AppStart.waitFor("the window closed", () -> quitWindow(host) == null);
        assertEquals(0, backend.quitWindowRewardsGiven);
        assertFalse(host.isFinishing());

        // "Double the coins": behind the ad service, the test reports the rewarded video watched and closed at the
        // app's own listener; the dialog settles the window's settlement, which pays the doubled coins
        DailyTaskRewardDialog doubled = showQuitWindow(host);
        BackendServer.Account account = backend.accounts.values().iterator().next();
        long coins = account.coins;
        Object before = AppState.getInstance().userState.listenerRef == null ? null : AppState.getInstance().userState.listenerRef.get();
        ((View) doubled.videoButton.getValue()).performClick();
        AppStart.waitFor("the ad requested", () -> AppState.getInstance().userState.listenerRef != null
                && AppState.getInstance().userState.listenerRef.get() != before);
        MaxAdProvider.RewardedAdListener listener = (MaxAdProvider.RewardedAdListener) AppState.getInstance().userState.listenerRef.get();
        AppStart.waitFor("the no-fill answer", () -> !doubled.adRequesting);
        int toasts = ShadowToast.shownToastCount();
        listener.onAdRefreshed(new AdResponse());
        listener.onAdPending(new AdResponse());
        listener.onAdDismissedFull(new AdResponse());
        AppStart.waitFor("the settlement's answer", () -> doubled.getAcceptButton().getVisibility() != View.VISIBLE
                || ShadowToast.shownToastCount() > toasts);
        assertEquals(ShadowToast.getTextOfLatestToast(), coins + 200, account.coins);
        assertNotNull(AppStart.findText(doubled.requireView(), "You got 200 coins"));
        ((View) doubled.closeButton.getValue()).performClick();
        AppStart.waitFor("the window closed", () -> quitWindow(host) == null);

        DailyTaskRewardDialog second = showQuitWindow(host);
        assertNotNull(AppStart.findText(second.requireView(), "Accept and exit"));
        // the title lies on the white card, not at the window's left edge
        View card = second.getCardView(), title = second.getTitleView();
        AppStart.waitFor("the window laid out", () -> card.getWidth() > 0);
        assertTrue(title.getLeft() + "," + title.getRight() + " on " + card.getLeft() + "," + card.getRight(),
                title.getWidth() > 0 && title.getLeft() > card.getLeft() && title.getRight() < card.getRight());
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
