package com.albevo.music.foundation.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.albevo.music.AppStart;
import com.albevo.music.modules.preferences.PreferencesActivity;
import com.albevo.music.modules.preferences.PreferencesTestAccess;
import com.albevo.music.modules.topic.activity.alltopic.AllTopicActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di.AppHelper;
import app.web.WebBridge;
import app.web.WebNormalDialogFragment;
import backend.BackendServer;

/** The calls a page makes on WebActivity's "bridge" (the settings' terms page), made as the page would make them. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    @Test
    public void thePageCallsTheBridge() throws Exception {
        BackendServer backend = AppStart.backend();
        // Settings is the way in to the terms page that terms() opens.
        PreferencesActivity prefs = PreferencesTestAccess.openSettings();
        WebActivity web = terms(prefs);
        WebBridge bridge = (WebBridge) shadowOf(web.getWebView()).getJavascriptInterface("bridge");

        // signContent: the content's MD5 digest
        assertEquals("900150983cd24fb0d6963f7d28e17f72", bridge.signContent("abc"));
        // getUserInfo: the device's details as JSON (their names are hidden strings: DeviceInfoCollector)
        assertNotNull(new JSONObject(bridge.getUserInfo()));

        // refreshToken: the guest's tokens are renewed by the backend and stored, and the page is loaded again
        String before = AppHelper.cachedUserInfo.accessToken;
        bridge.refreshToken();
        // The refresh finishes on other threads, so the cached token is polled while the main
        // looper idles.
        AppStart.waitFor("the new token", () -> !before.equals(AppHelper.cachedUserInfo.accessToken));
        BackendServer.Account guest = backend.accounts.values().iterator().next();
        assertEquals(guest.accessToken, AppHelper.cachedUserInfo.accessToken);
        // Checks that the stored token is not just equal to the backend's but actually new.
        assertNotEquals(before, guest.accessToken);

        // openNormalDialogFragment: the page's dialog
        bridge.openNormalDialogFragment(new JSONObject().put("dialogModel",
                new JSONObject().put("title", "Well done").put("desc", "You earned 10 coins").put("buttonText", "OK").toString()).toString(), "onDialog");
        // Two waits: the fragment is first added, and its view and text appear later.
        AppStart.waitFor("the page's dialog", () -> web.getSupportFragmentManager().findFragmentByTag(WebNormalDialogFragment.class.getName()) != null);
        WebNormalDialogFragment dialog = (WebNormalDialogFragment) web.getSupportFragmentManager().findFragmentByTag(WebNormalDialogFragment.class.getName());
        AppStart.waitFor("its text", () -> dialog.getView() != null && AppStart.findText(dialog.requireView(), "Well done") != null);

        // openPageWithJSON: the named page opens through the router
        bridge.openPageWithJSON(new JSONObject().put("url", "tickapp://topicAll").toString());
        // Read without waiting: the router starts the activity synchronously within the bridge
        // call.
        Intent page = shadowOf(web).getNextStartedActivity();
        assertEquals(AllTopicActivity.class.getName(), page.getComponent().getClassName());

        // finishActivity: the page closes
        bridge.finishActivity();
        // isFinishing becomes true as soon as finish() runs, so no wait is needed.
        assertTrue(web.isFinishing());
    }

    /** The page's dialog with a dim colour written as CSS (rgba) shows all the same. */
    @Test
    public void thePagesDialogWithACssDimColourShows() throws Exception {
        AppStart.backend();
        // Started directly with a "url" extra, without going through settings, since only the
        // dialog matters here.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "https://example.com/")).setup().get();
        WebBridge bridge = (WebBridge) shadowOf(web.getWebView()).getJavascriptInterface("bridge");
        // No desc is given; dimAmountColor is CSS rgba text rather than a hex colour.
        bridge.openNormalDialogFragment(new JSONObject().put("dialogModel", new JSONObject().put("title", "Well done")
                .put("dimAmountColor", "rgba(0,0,0,0.75)").put("buttonText", "OK").toString()).toString(), "onDialog");
        AppStart.waitFor("the page's dialog", () -> web.getSupportFragmentManager().findFragmentByTag(WebNormalDialogFragment.class.getName()) != null);
        WebNormalDialogFragment dialog = (WebNormalDialogFragment) web.getSupportFragmentManager().findFragmentByTag(WebNormalDialogFragment.class.getName());
        // The assertion is that this wait completes: a dialog that failed on the colour would
        // never show its title.
        AppStart.waitFor("its text", () -> dialog.getView() != null && AppStart.findText(dialog.requireView(), "Well done") != null);
    }

    /**
     * Finds the "Terms of service" row in settings, taps it, and builds WebActivity from the
     * intent that tap started.
     */
    static WebActivity terms(PreferencesActivity prefs) throws Exception {
        // The settings rows appear asynchronously, so the row is waited for before it is tapped.
        PreferencesTestAccess.waitFor("the rows", () -> AppStart.findText(prefs.getWindow().getDecorView(), "Terms of service") != null);
        PreferencesTestAccess.tap(AppStart.findText(prefs.getWindow().getDecorView(), "Terms of service"));
        Intent page = shadowOf(prefs).getNextStartedActivity();
        // Robolectric does not launch a started activity by itself, so the captured intent is used
        // to build and set up WebActivity explicitly.
        return Robolectric.buildActivity(WebActivity.class, page).setup().get();
    }
}
