/*
 * Two tests cover the native-ad quit window. The first seeds the backend, presses back on the
 * host, waits for the dialog's request to end, and checks the listener in AppState's networkState
 * and the empty ad frame. It then taps the exit button and waits for the window to close. The
 * second calls MaxAdProvider directly, with no host, to check that a finished no-fill request does
 * not block the next one.
 */
package app.calronia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.albevo.music.AppStart;
import com.albevo.music.host.HostActivity;

import adstate.AppState;
import app.braribex.MaxAdProvider;
import backend.BackendServer;
import kotlin.Unit;

/**
 * The quit window of style "a" (CalroNiaDialog): on resume it asks the ad façade for its native ad (requestBannerAd
 * with the window's ad unit); no network fills it, so the code's failure branch ends the request and the frame stays
 * empty, and the exit button (the module's second button) closes the window and sends the app to the back.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeAdQuitWindowTest {

    @Test
    public void nativeAdWithNoFillLeavesTheFrameEmptyAndExitLeaves() throws Exception {
        BackendServer backend = AppStart.backend();
        backend.initConfig.put("quit_window_ab", true);
        backend.initConfig.put("quitWindowConfig", Map.of("isValid", true, "maxTimes", 2, "interval", 0));
        backend.quitWindow.put("windowStyleType", "a");
        // This is the value later expected as the listener's placementId.
        backend.quitWindow.put("adId", "native-unit");
        backend.quitWindow.put("windowData", Map.of("title", "Leaving already?", "rewardAmount", "100",
                "buttons", List.of(Map.of("buttonTxt", "Get", "buttonLink", ""),
                        Map.of("buttonTxt", "Exit anyway", "buttonLink", ""))));
        HostActivity host = Robolectric.buildActivity(HostActivity.class, AppStart.agreeAndWaitForHost()).setup().get();
        AppStart.waitFor("the home tab", () -> host.getSupportFragmentManager().findFragmentByTag("/home") != null);

        host.onBackPressed();
        AppStart.waitFor("the native-ad quit window", () -> dialog(host) != null && dialog(host).isResumed());
        CalroNiaDialog dialog = dialog(host);
        // The listener and the container are read only after loading clears, so the failure branch
        // has already run.
        AppStart.waitFor("the request's end", () -> !dialog.loading);

        Object listener = AppState.getInstance().networkState.listenerRef.get();
        assertTrue(listener instanceof MaxAdProvider.NativeAdListener2);
        assertEquals("native-unit", ((MaxAdProvider.NativeAdListener2) listener).placementId);
        // A container with zero children means no ad view was added.
        assertEquals(0, dialog.getContainer().getChildCount());

        View exit = AppStart.findText(dialog.requireView(), "Exit anyway");
        assertNotNull(exit);
        exit.performClick();
        AppStart.waitFor("the window closed", () -> dialog(host) == null);
        assertFalse(dialog.isResumed());
    }

    /**
     * Both callbacks record String.valueOf(r), so a null result is kept as "null". The size check
     * requires both callbacks to have run before requestBannerAd returned.
     */
    @Test
    public void aNativeRequestAfterANoFillIsNotRefusedAsStillRequesting() throws Exception {
        MaxAdProvider provider = new MaxAdProvider();
        List<String> results = new ArrayList<>();
        provider.requestBannerAd("rd_feed_ad", "overall;signout;;", "native-unit", 0, r -> {
            results.add(String.valueOf(r));
            return Unit.INSTANCE;
        });
        provider.requestBannerAd("rd_feed_ad", "overall;signout;;", "native-unit", 0, r -> {
            results.add(String.valueOf(r));
            return Unit.INSTANCE;
        });
        assertEquals(2, results.size());
        // The second result must not contain the still-requesting message, which shows the first
        // no-fill cleared the in-flight state.
        assertFalse(results.get(1), results.get(1).contains("current had requesting native ad"));
    }

    /**
     * Returns null when no fragment has the "NativeAdExit" tag.
     */
    private static CalroNiaDialog dialog(HostActivity host) {
        return (CalroNiaDialog) host.getSupportFragmentManager().findFragmentByTag("NativeAdExit");
    }
}
