package app.braribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import ads.AdResponse;
import adstate.AppState;
import app.calronia.DailyTaskRewardDialog;

/**
 * Behind the ad service: after the quit window's "Double the coins" request, the test reports the rewarded ad shown,
 * started, completed and closed through the app's own listener (MaxAdProvider.RewardedAdListener, where the network reports).
 * The reward alone settles nothing; the close makes the dialog settle the double reward with the backend
 * (ZenteLorApi.impressForVideoSettle with the window's task type and tid) and shows the doubled coins.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedAdRewardTest {

    @Test
    public void closingTheRewardedAdSettlesTheDoubleReward() throws Exception {
        HostActivity[] host = new HostActivity[1];
        DailyTaskRewardDialog dialog = RewardedAdTest.quitWindowWithDouble(AppStart.backend(), host);
        ((View) dialog.videoButton.getValue()).performClick();
        AppStart.waitFor("the request", () -> AppState.getInstance().userState.listenerRef != null);
        MaxAdProvider.RewardedAdListener listener = (MaxAdProvider.RewardedAdListener) AppState.getInstance().userState.listenerRef.get();
        AppStart.waitFor("the no-fill answer", () -> !dialog.adRequesting);
        int toasts = ShadowToast.shownToastCount();

        listener.onAdCompleted(new AdResponse());
        listener.onAdRefreshed(new AdResponse());
        listener.onAdPending(new AdResponse());
        AppStart.waitFor("the main looper", () -> true);
        assertTrue("rewarded: the dialog waits for the close", dialog.adRequesting);
        assertEquals(toasts, ShadowToast.shownToastCount());

        listener.onAdDismissedFull(new AdResponse());
        AppStart.waitFor("the settlement's answer", () -> ShadowToast.shownToastCount() > toasts
                || ((View) dialog.getAcceptButton()).getVisibility() != View.VISIBLE);
        assertTrue(ShadowToast.getTextOfLatestToast(), ((View) dialog.getAcceptButton()).getVisibility() != View.VISIBLE);
        // the window now tells the doubled reward: its double title and double description
        assertEquals("Doubled", ((TextView) dialog.titleView.getValue()).getText().toString());
        assertEquals("You got 200 coins", ((TextView) dialog.descriptionView.getValue()).getText().toString());
    }
}
