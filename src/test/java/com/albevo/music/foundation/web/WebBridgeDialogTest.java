/*
 * End-to-end Robolectric test: opens the terms WebActivity from settings and takes its "bridge"
 * interface. It calls openTaskCompleteDialogFragment with a full task model, waits for
 * PublishTaskCompleteOldDialogFragment to show the model's title, and checks the "show" answer. It
 * then taps the button and checks the "close" answer once the fragment is gone.
 */
package com.albevo.music.foundation.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.albevo.music.AppStart;
import com.albevo.music.modules.preferences.PreferencesTestAccess;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.task.PublishTaskCompleteOldDialogFragment;
import app.web.WebBridge;

/**
 * The page's task-complete dialog (openTaskCompleteDialogFragment), called on WebActivity's "bridge" (the settings'
 * terms page) as the page would call it: the dialog shows the page's model, and the page hears it shown and closed.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeDialogTest {

    @Test
    public void thePageOpensTheTaskCompleteDialogAndHearsItClose() throws Exception {
        AppStart.backend();
        WebActivity web = WebBridgeTest.terms(PreferencesTestAccess.openSettings());
        // The shadow WebView returns the object registered under "bridge", so calls go through the
        // same object the page would use.
        WebBridge bridge = (WebBridge) shadowOf(web.getWebView()).getJavascriptInterface("bridge");

        // One "click" button with an empty link, and closeTimeSec 0.
        JSONObject model = new JSONObject().put("title", "Task done").put("desc", "You earned 30 coins").put("rewardAmount", "30")
                .put("buttons", new JSONArray().put(new JSONObject().put("buttonTxt", "Collect").put("buttonType", "click").put("buttonLink", "")))
                .put("closeTimeSec", 0);
        // taskModel is JSON text nested as a string inside the outer JSON, as the page sends it.
        // taskId is present, which is what keeps this call from ending in the error
        // WebBridgeAnswersTest sees. The ad positions are empty.
        bridge.openTaskCompleteDialogFragment(new JSONObject().put("taskId", "t7").put("taskModel", model.toString()).put("pageTitle", "web")
                .put("appNativePosition", "").put("appDoubleNativePosition", "").put("appDoubleRewardPosition", "").toString(), "onTask");
        // The fragment can be found before its view exists; requireView would throw in that gap,
        // so the view is waited for too.
        PreferencesTestAccess.waitFor("the dialog", () -> dialog(web) != null && dialog(web).getView() != null);
        View view = dialog(web).requireView();
        assertNotNull(AppStart.findText(view, "Task done"));
        // Answers reach the page by loading a javascript: URL. The instanceof Function guard keeps
        // an undefined callback from throwing in the page. The last URL loaded at this point is
        // the "show" answer.
        assertEquals("javascript:onTask instanceof Function && onTask({\"state\":\"show\"})", shadowOf(web.getWebView()).getLastLoadedUrl());

        PreferencesTestAccess.tap(AppStart.findText(view, "Collect"));
        PreferencesTestAccess.waitFor("the dialog closed", () -> dialog(web) == null);
        // After the dialog is removed, the last loaded URL is the "close" answer.
        assertEquals("javascript:onTask instanceof Function && onTask({\"state\":\"close\"})", shadowOf(web.getWebView()).getLastLoadedUrl());
    }

    /**
     * Looks the dialog up by its class-name tag; it is null once it is dismissed.
     */
    private static Fragment dialog(WebActivity web) {
        return web.getSupportFragmentManager().findFragmentByTag(PublishTaskCompleteOldDialogFragment.class.getName());
    }
}
