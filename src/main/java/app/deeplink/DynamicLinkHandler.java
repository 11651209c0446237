/*
 * Bridges Firebase dynamic links and notification-launch extras to a ResultListener supplied
 * through setEventListener. onResume asks Firebase for the link carried by the activity's intent,
 * and when the intent extras hold one of two keys it builds a MessageData through LinkStore and
 * hands it to dispatchLink. dispatchLink and onResult send Base64-decoded payloads or parameter
 * maps as AnalyticsEvents when a listener is present, and otherwise park them as JSON strings in
 * ConfigStore. restoreListener later reads those two stored entries back, deletes them and replays
 * them through the same methods, and it does nothing unless listenerRef holds a listener.
 */
package app.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.ui.SdkHelper;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.crypto.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.config.ConfigStore;
import app.context.AppState;
import app.plugin.PluginRegistry;
import app.util.EmptyUtils;
import push.AnalyticsLogger;
import push.LinkStore;
import push.MessageData;
import analytics.AnalyticsEvent;
import app.gson.MapTypeToken;
import app.callback3.ResultListener;
import app.bridge.BaseBridgeModule;

/**
 * Клас відповідає за обробку deeplinks (через Firebase), збереження і передачу даних.
 */
public final class DynamicLinkHandler extends BaseBridgeModule implements AnalyticsManager.Callback {
    /**
     * Прапор, що встановлюється під час першої обробки extras повідомлення.
     */
    public static final AtomicBoolean launchFlag = new AtomicBoolean(false);
    /**
     * Created in the constructor; onResume initializes it lazily, and setEventListener initializes
     * it with this object as the AnalyticsManager.Callback.
     */
    public AnalyticsManager linkManager;

    public DynamicLinkHandler() {
        linkManager = new AnalyticsManager();
    }

    /**
     * Copies the MessageData fields into a flat JSONObject under fixed keys; restoreListener reads
     * the same keys back with the opt getters, so the key set here and there must stay in step.
     */
    public static String toJsonString(MessageData data) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), data.code);
            jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), data.messageId);
            jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), data.title);
            jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), data.body);
            jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), data.source);
            jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), data.action);
            jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), data.extra);
            jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), data.link);
            jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), data.payload);
            jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), data.encodedPayload);
            jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), data.handled);
            jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), data.category);
            return jsonObject.toString();
        } catch (JSONException e) {
            SdkHelper.logDetail("", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e);
        }
        // Reached only after a JSONException has been logged.
        return null;
    }

    /**
     * Delivers a message's payload to resultListener, or stores the whole message when there is no
     * listener yet; nothing happens when both payload and encodedPayload are empty. With a
     * listener, the two payload fields are handled independently, so a message carrying both can
     * produce two events.
     */
    public static void dispatchLink(MessageData data, ResultListener resultListener) {
        if(TextUtils.isEmpty(data.payload) && TextUtils.isEmpty(data.encodedPayload)) {
            return;
        }
        // Без слухача дані зберігаються, щоб передати їх пізніше
        if(resultListener == null) {
            // The entire message is serialized, not just the payload, so that restoreListener can
            // rebuild it and call this method again once a listener exists.
            String jsonString = toJsonString(data);
            if (!EmptyUtils.isEmptyCharSequence(jsonString)) {
                ConfigStore.Holder.INSTANCE.putValue(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), jsonString);
            }
            return;
        }
        if(!TextUtils.isEmpty(data.payload) && !TextUtils.isEmpty(data.payload)) {
            // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which
            // propagates to the caller.
            byte[] payload = Base64.decode(data.payload, Base64.DEFAULT);
            if(payload != null && payload.length > 0) {
                // The decoded text replaces payload before serialization, so the event data
                // carries plain text rather than Base64; for example, payload "aGk=" becomes "hi".
                data.payload = new String(payload);
                AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder();
                builder.source = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                builder.targets = new String[0];
                builder.name = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                builder.data = toJsonString(data);
                AnalyticsEvent event = new AnalyticsEvent(builder);
                resultListener.onResult(event);
            } else {
                // Decoding produced no bytes, so only a debug line is logged and no event is sent.
                StringBuilder tagBuilder = new StringBuilder();
                Log.d(android.support.v4.media.session.b_2.k(new byte[]{}, new byte[]{}, tagBuilder, ""),
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            }
        }
        if(!TextUtils.isEmpty(data.encodedPayload) && !TextUtils.isEmpty(data.encodedPayload)) {
            byte[] payload = Base64.decode(data.encodedPayload, Base64.DEFAULT);
            if(payload != null && payload.length > 0) {
                // Here the event data is the decoded text itself rather than the serialized
                // message, and data.payload is overwritten with the same text.
                String jsonString = new String(payload);
                data.payload = new String(payload);
                AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder();
                builder.source = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                builder.targets = new String[0];
                builder.name = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                builder.data = jsonString;
                AnalyticsEvent event = new AnalyticsEvent(builder);
                resultListener.onResult(event);
            } else {
                StringBuilder tagBuilder = new StringBuilder();
                Log.d(android.support.v4.media.session.b_2.k(new byte[]{}, new byte[]{}, tagBuilder, ""),
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onResult(Map<String, Object> params) {
        // Null or empty maps are ignored, so they are neither delivered nor stored.
        if(params == null || params.isEmpty()) {
            return;
        }
        System.out.println(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + params);
        // With a live listener the map is sent directly as the event's params and nothing is
        // cached.
        if(listenerRef != null && listenerRef.get() != null) {
            AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder();
            builder.source = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            builder.targets = new String[0];
            builder.name = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            builder.params = params;
            AnalyticsEvent event = new AnalyticsEvent(builder);
            listenerRef.get().onResult(event);
            return;
        }
        // Without a listener the map is stored as Gson JSON under a single key, replacing any
        // earlier entry; restoreListener parses it back into a map and re-enters this method.
        final String dataString = EmptyUtils.isEmptyMap(params) ?
                null : new GsonBuilder().create().toJson(params);
        if(!TextUtils.isEmpty(dataString)) {
            ConfigStore.Holder.INSTANCE.putValue(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), dataString);
        }
    }

    @Override
    public void onEvent(AnalyticsEvent event) {
        try {
            if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(event.name)) {
                MessagingUtils.fetchAppInstanceId(new InstanceIdListener());
                MessagingUtils.registerMessaging();
            } else if (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(event.name)) {
                AnalyticsLogger.logAnalyticsEvent(event.params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getName() {
        return AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public void restoreListener() {
        if (listenerRef != null && listenerRef.get() != null) {
            String cachedLink =
                    ConfigStore.Holder.INSTANCE.getValue(String.class, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            if (!EmptyUtils.isEmptyCharSequence(cachedLink)){
                ConfigStore.Holder.INSTANCE.removeKeys(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                AtomicReference<MessageData> pendingResult = LinkStore.pendingResult;
                MessageData data = new MessageData();
                Log.d(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + cachedLink);
                // A malformed cached string is only printed; data is still dispatched, and because
                // its payload fields then stay null, dispatchLink drops it.
                try {
                    JSONObject entry = new JSONObject(cachedLink);
                    // Missing keys fall back to 0, an empty string or false, so a partial entry
                    // still rebuilds.
                    data.code = entry.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    data.category = entry.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    data.messageId = entry.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    data.title = entry.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    data.source = entry.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    data.body = entry.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    data.action = entry.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    data.link = entry.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    data.payload = entry.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    data.encodedPayload = entry.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    data.handled = entry.optBoolean(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dispatchLink(data, listenerRef.get());
            }
            String cachedParams =
                    ConfigStore.Holder.INSTANCE.getValue(String.class, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(cachedParams)){
                ConfigStore.Holder.INSTANCE.removeKeys(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                // Gson turns the stored JSON back into a map through MapTypeToken, and onResult
                // then delivers it to the listener.
                onResult(TextUtils.isEmpty(cachedParams) ? null :
                        new Gson().fromJson(cachedParams, new MapTypeToken().getType()));
            }
        }
    }

    @Override
    public void onResume(Activity activity) {
        if (activity != null && activity.getIntent() != null) {
            Log.d("", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + activity.getIntent());
            Intent linkIntent = activity.getIntent();
            Context applicationContext = activity.getApplicationContext();
            AtomicBoolean initialized = AnalyticsManager.initialized;
            if (!initialized.get()) {
                linkManager.initialize(applicationContext, null);
            }
            // Checked again because initialize may leave the flag unset, in which case the
            // Firebase lookup is skipped and only a debug line is logged.
            if (!initialized.get()) {
                Log.d(AnalyticsManager.TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            } else {
                FirebaseDynamicLinks dynamicLinks = null;
                try {
                    // getInstance can throw; the failure is logged and the link lookup is skipped.
                    dynamicLinks = FirebaseDynamicLinks.getInstance();
                } catch (Exception e) {
                    Log.w(AnalyticsManager.TAG, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage());
                    e.printStackTrace();
                }
                if (dynamicLinks != null) {
                    // The listeners are registered against the activity, so the Task drops them
                    // when the activity stops.
                    dynamicLinks.getDynamicLink(linkIntent)
                            .addOnSuccessListener(activity, new DynamicLinkListener(linkManager))
                            .addOnCompleteListener(activity, new DynamicLinkListener(linkManager))
                            .addOnFailureListener(activity, new DynamicLinkListener(linkManager));
                }
            }
            // Notification extras are examined whether or not the Firebase lookup ran.
            Bundle extras = activity.getIntent().getExtras();
            if (extras == null) {
                return;
            }
            if (extras.containsKey(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})) || extras.containsKey(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
                Intent intent = activity.getIntent();
                // launchFlag turns true on the first such intent in the process: the first gets
                // source 3 and later ones get 2, while an intent whose extra equals a fixed value
                // gets 1 regardless.
                int source = !launchFlag.getAndSet(true) ? 3 : 2;
                Bundle b = intent.getExtras();
                if (b != null) {
                    String dynamicLink = b.getString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    MessageData linkData = LinkStore.create(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).equals(dynamicLink) ?
                            1 : source, b);
                    // The message is marked handled and saved in LinkStore before dispatch;
                    // dispatchLink caches it in ConfigStore if no listener is held.
                    linkData.handled = true;
                    LinkStore.save(linkData);
                    dispatchLink(linkData, listenerRef.get());
                }
            }
        }
    }

    @Override
    public void setEventListener(ResultListener dispatcher) {
        super.setEventListener(dispatcher);
        MessagingService.configRef.set(dispatcher);
        linkManager.initialize(AppState.getApplication(), this);
    }
}
