package com.albevo.music.foundation.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.albevo.music.AppStart;
import com.albevo.music.modules.preferences.PreferencesTestAccess;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.task.PublishTaskCompleteOldDialogFragment;
import app.web.WebBridge;

/**
 * The bridge's answers to the page (WebActivity's "bridge", the settings' terms page): a task dialog asked for without
 * its task, and the ad calls, whose unit id the code reads under a hidden name (WebBridge.kt:84, :106, :136).
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeAnswersTest {

    @Test
    public void thePageHearsTheCodesAnswerToAMissingTaskModelAndItsAdCalls() throws Exception {
        AppStart.backend();
        WebActivity web = WebBridgeTest.terms(PreferencesTestAccess.openSettings());
        WebBridge bridge = (WebBridge) shadowOf(web.getWebView()).getJavascriptInterface("bridge");

        // a call without its task: the code's own error, and no dialog
        bridge.openTaskCompleteDialogFragment(new JSONObject().put("taskModel", "{}").toString(), "onTask");
        PreferencesTestAccess.waitFor("the answer", () -> shadowOf(web.getWebView()).getLastLoadedUrl().contains("onTask("));
        assertEquals("javascript:onTask instanceof Function && onTask({\"state\":\"error\",\"remarks\":\"org.json.JSONException: No value for taskId\"})",
                shadowOf(web.getWebView()).getLastLoadedUrl());
        assertNull(web.getSupportFragmentManager().findFragmentByTag(PublishTaskCompleteOldDialogFragment.class.getName()));

        // the ad calls read their unit id under a hidden name: the code answers that none was given
        bridge.loadRewardAd(new JSONObject().put("scene", "web").put("app_position", "p1").toString(), "onAd");
        PreferencesTestAccess.waitFor("the answer", () -> shadowOf(web.getWebView()).getLastLoadedUrl().contains("onAd("));
        assertEquals("javascript:onAd instanceof Function && onAd({\"state\":\"onLoadFailure\",\"remarks\":\"please use adBtUnitId\"})",
                shadowOf(web.getWebView()).getLastLoadedUrl());
        // the mixed interstitial is retired: the code says so
        bridge.loadMixInterstitialAd("{}", "onMix");
        PreferencesTestAccess.waitFor("the answer", () -> shadowOf(web.getWebView()).getLastLoadedUrl().contains("onMix("));
        assertEquals("javascript:onMix instanceof Function && onMix({\"state\":\"onLoadFailure\",\"remarks\":\"the method is outdated,don't use\"})",
                shadowOf(web.getWebView()).getLastLoadedUrl());

        // malformed JSON, called on the page's bridge thread: the code's error reaches the page through the UI thread
        Thread bridgeThread = new Thread(() -> bridge.loadNativeAd("{", "onNative"));
        bridgeThread.start();
        bridgeThread.join();
        assertFalse("the WebView was driven from the bridge thread", shadowOf(web.getWebView()).getLastLoadedUrl().contains("onNative("));
        PreferencesTestAccess.waitFor("the answer", () -> shadowOf(web.getWebView()).getLastLoadedUrl().contains("onNative("));
        assertTrue(shadowOf(web.getWebView()).getLastLoadedUrl().contains("\"state\":\"Params error\""));
    }

}
