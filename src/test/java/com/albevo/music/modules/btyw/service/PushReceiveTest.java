package com.albevo.music.modules.btyw.service;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.albevo.music.AppStart;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** A push message with customizeData that the push service receives is handed to the app and reported as a push-receive event. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiveTest {

    @Test
    public void aReceivedPushIsReportedWithItsLink() throws Exception {
        AppStart.backend();
        AppStart.agreeAndWaitForHost();
        String customizeData = new JSONObject().put("jsonData",
                new JSONObject().put("deeplink", "tickapp://task").put("businessTaskId", "task-7").toString()).toString();
        Bundle data = new Bundle();
        data.putString("google.message_id", "0:1234");
        data.putString("from", "sender");
        data.putString("title", "New videos");
        data.putString("customizeData", Base64.encodeToString(customizeData.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));

        // the message as the system hands it to the push service (FirebaseMessagingService makes the RemoteMessage)
        BtywFCMService service = Robolectric.setupService(BtywFCMService.class);
        service.handleIntent(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(data));

        assertTrue(ShadowLog.getLogsForTag("BtywFCMService").stream().anyMatch(l -> l.msg.startsWith("===onMessageReceived")));
        // the push-receive event, as AdManager.trackEvent logs it: its name and its remarks (the link and task id)
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("cpAPPPushReceive")
                && l.msg.contains("\"url\":\"tickapp:\\/\\/task\"") && l.msg.contains("\"business_task_id\":\"task-7\"")));
    }
}
