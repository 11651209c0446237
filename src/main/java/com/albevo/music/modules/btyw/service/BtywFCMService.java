/*
 * Reports each incoming Firebase push as a push-received event, given as a JSON string, after the
 * base service has handled the intent. A Base64-encoded customizeData extra is decoded as JSON. If
 * it holds a nested jsonData object, the event carries that object's deeplink and businessTaskId
 * plus the merged fields of both levels; otherwise it carries just the title and the raw extras.
 * The remaining callbacks only log.
 */
package com.albevo.music.modules.btyw.service;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Iterator;

import org.json.JSONObject;

import app.braribex.bridge.PageEvent;

import java.nio.charset.StandardCharsets;

public final class BtywFCMService extends FirebaseMessagingService {
    @Override
    public void handleIntent(Intent intent) {
        try {
            Object title;
            String customizeData;
            // The base class handles the intent first, so its own processing is done before any
            // reporting below and is unaffected if that reporting throws.
            super.handleIntent(intent);
            String.valueOf(intent.getExtras());
            Bundle extras = intent.getExtras();
            if (extras != null) {
                extras.get("body");
            }
            Bundle extras2 = intent.getExtras();
            if (extras2 != null) {
                title = extras2.get("title");
            } else {
                title = null;
            }
            Bundle extras3 = intent.getExtras();
            if (extras3 != null) {
                customizeData = extras3.getString("customizeData");
            } else {
                customizeData = null;
            }
            // Nothing is reported when customizeData is absent or empty.
            if (!(customizeData == null || customizeData.length() == 0)) {
                // Invalid Base64 or non-JSON text throws here and leaves through the catch.
                byte[] decode = Base64.decode(customizeData.toString(), Base64.DEFAULT);
                JSONObject jSONObject = new JSONObject(new String(decode, StandardCharsets.UTF_8));
                String optString = jSONObject.optString("jsonData");
                // optString gives an empty string for a missing key, so this branch covers
                // payloads without jsonData. A null title becomes BTPush-null through
                // concatenation.
                if (optString == null || optString.length() == 0) {
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.putOpt("page_title", "BTPush-" + title);
                    Bundle extras4 = intent.getExtras();
                    jSONObject2.putOpt("remarks", extras4 != null ? extras4.toString() : null);
                    jSONObject2.putOpt("push_type", "FCM");
                    PageEvent.PushReceiveEvent.INSTANCE.report(jSONObject2.toString());
                    return;
                }
                // jsonData carries a JSON object as a string, so it is parsed a second time. A
                // missing deeplink or businessTaskId yields an empty string.
                JSONObject jSONObject3 = new JSONObject(optString);
                String optString2 = jSONObject3.optString("deeplink");
                String optString3 = jSONObject3.optString("businessTaskId");
                JSONObject jSONObject4 = new JSONObject();
                // putOpt skips null values, so page_title is left out when there is no title
                // extra.
                jSONObject4.putOpt("page_title", title);
                jSONObject4.putOpt("business_task_id", optString3);
                jSONObject4.putOpt("url", optString2);
                jSONObject4.putOpt("push_type", "FCM");
                JSONObject jSONObject5 = new JSONObject();
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (!"jsonData".equals(key)) {
                        jSONObject5.putOpt(key, jSONObject.opt(key));
                    }
                }
                // Inner fields are copied last and win on duplicate keys: an outer id of 1 with an
                // inner id of 2 leaves id 2 in remarks.
                Iterator<String> keys2 = jSONObject3.keys();
                while (keys2.hasNext()) {
                    String key2 = keys2.next();
                    jSONObject5.putOpt(key2, jSONObject3.opt(key2));
                }
                jSONObject4.putOpt("remarks", jSONObject5.toString());
                PageEvent.PushReceiveEvent.INSTANCE.report(jSONObject4.toString());
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw only satisfies the compiler, and the original
            // exception propagates.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String message = "===onMessageReceived " + remoteMessage;
        Log.e("BtywFCMService", message);
        super.onMessageReceived(remoteMessage);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.e("BtywFCMService", "===onNewToken");
    }

    @Override
    public void onDeletedMessages() {
        Log.e("BtywFCMService", "===onDeletedMessages");
    }

    // Rethrows checked exceptions (such as JSONException) unchanged, without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
