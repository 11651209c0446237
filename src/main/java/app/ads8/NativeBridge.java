package app.ads8;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.TimeZone;

import app.context.AppState;
import app.device.DeviceChecks;
import app.log.AppLogger;
import app.webview.TouchWebView;

/**
 * The native side of the SDK's web pages (WebViewBridge.channel): answers to the page (Callback), the page's
 * web-view requests (Request), the ad-ready answer, the device risk state, store links, and the calendar
 * reminders the pages add, list and remove (through CalendarContract, once the calendar permission is granted).
 */
public final class NativeBridge {
    public static final String TAG = "NativeBridge";

    /** Takes the answer (JSON text) that goes back to the page. */
    public interface Callback {
        void onResult(String result);
    }

    /** The page's ad-ready question: which ad kind it counts on. */
    public static final class PendingCount {
        public int count;
    }

    /** A page's request for another web view (newWv / prepareWv): its url, the resource it is under, its title,
     *  the background opacity of the view and the parameters passed on to it. Parsed with Gson. */
    public static final class Request {
        public String url;
        public int callbackId;
        public String title;
        public float ratio;
        public Map<String, Object> params;

        public static Request parse(String json) {
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            try {
                return new Gson().fromJson(json, Request.class);
            } catch (JsonSyntaxException e) {
                AppLogger.errorWithPrefix(TAG, e.getMessage(), false);
                return null;
            }
        }
    }

    /** The calendar reminder a page sends (title, description, start and end in milliseconds, minutes before). */
    public static final class Reminder {
        public String title;
        public String description;
        public long start;
        public long end;
        public int minutes;
    }

    public final WeakReference<WebViewBridge.Listener> listenerRef;

    public NativeBridge(WebViewBridge.Listener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    /** A page command (message type 6): handed to the host listener of the page. */
    public final void handleCommand(JSONObject data) {
        WebViewBridge.Listener listener = listenerRef.get();
        if (listener != null && data != null) {
            listener.onMessage(data.toString());
        }
    }

    /** A page event (message type 5): passed on to every loaded SDK page. */
    public static void dispatchEvent(TouchWebView webView, JSONObject data) {
        if (data == null) {
            return;
        }
        WebViewManager.getInstance().sendMessage("", data.toString());
    }

    /** The answer to checkAdReady: the ad kind asked for and whether it is ready. */
    public static String encodeResult(int count, boolean ready) {
        JSONObject result = new JSONObject();
        try {
            result.put("count", count);
            result.put("ready", ready);
        } catch (JSONException e) {
            return null;
        }
        return result.toString();
    }

    /** The SDK state sent to every page (WebViewManager.notifyAllViews). */
    public static String buildStatus(int status) {
        JSONObject result = new JSONObject();
        try {
            result.put("status", status);
        } catch (JSONException e) {
            return null;
        }
        return result.toString();
    }

    /** The device's risk state for the page (root, developer mode, installer, phone-state restriction). */
    public static String getRiskStateJson(Object unused) {
        JSONObject result = new JSONObject();
        try {
            result.put("rooted", DeviceChecks.isRooted());
            result.put("developerMode", DeviceChecks.isDeveloperModeOn());
            result.put("installerTrusted", DeviceChecks.isInstallerTrusted());
            result.put("phoneStateRestricted", DeviceChecks.isPhoneStateRestricted());
        } catch (JSONException e) {
            return null;
        }
        return result.toString();
    }

    /** The key a page's web-view url is cached under (TemplateLoader.valueCache): its resource and url. */
    public static String cacheKey(Request request) {
        if (request == null || TextUtils.isEmpty(request.url)) {
            return null;
        }
        return request.callbackId + "|" + request.url;
    }

    public static void launchUrl(String packageName) {
        app.ui.MessageRouter.launchUrl(packageName);
    }

    /** Answers a call the page made with missing or wrong data. */
    public static void reportInvalid(String name, int code, String message, Callback callback) {
        callWithArgs(name, code, message, callback, new String[0]);
    }

    /** Answers a call with its name, result code, message and any extra values. */
    public static void callWithArgs(String name, int code, String message, Callback callback, String[] extras) {
        if (callback == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("name", name);
            result.put("code", code);
            result.put("message", message);
            if (extras != null && extras.length > 0) {
                JSONArray values = new JSONArray();
                for (String extra : extras) {
                    values.put(extra);
                }
                result.put("extras", values);
            }
        } catch (JSONException e) {
            return;
        }
        callback.onResult(result.toString());
    }

    /** The same answer, as PermissionCallback sends it when the calendar permission is refused. */
    public static void loadAd(String name, int code, String message, Callback callback, String[] extras) {
        callWithArgs(name, code, message, callback, extras);
    }

    /** Adds the page's calendar reminder (calendarReminder) and answers with the new event id. */
    public static void fetchPushList(String action, Callback callback) {
        Application application = AppState.getApplication();
        Reminder reminder = parseReminder(action);
        if (application == null || reminder == null || TextUtils.isEmpty(reminder.title)) {
            reportInvalid("calendarReminder", 1, action, callback);
            return;
        }
        ContentResolver resolver = application.getContentResolver();
        long calendarId = firstCalendarId(resolver);
        if (calendarId < 0) {
            reportInvalid("calendarReminder", 2, "no calendar", callback);
            return;
        }
        try {
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, reminder.title);
            event.put(CalendarContract.Events.DESCRIPTION, reminder.description);
            event.put(CalendarContract.Events.DTSTART, reminder.start);
            event.put(CalendarContract.Events.DTEND, reminder.end > reminder.start ? reminder.end : reminder.start);
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri uri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
            if (uri == null) {
                reportInvalid("calendarReminder", 2, reminder.title, callback);
                return;
            }
            long eventId = ContentUris.parseId(uri);
            ContentValues alert = new ContentValues();
            alert.put(CalendarContract.Reminders.EVENT_ID, eventId);
            alert.put(CalendarContract.Reminders.MINUTES, reminder.minutes);
            alert.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, alert);
            callWithArgs("calendarReminder", 0, reminder.title, callback, new String[]{String.valueOf(eventId)});
        } catch (SecurityException e) {
            reportInvalid("calendarReminder", 3, e.getMessage(), callback);
        }
    }

    /** Lists the calendar events with the page's title (queryCalendar) as a JSON array. */
    public static void queryMetaEvents(String query, Callback callback) {
        Application application = AppState.getApplication();
        Reminder reminder = parseReminder(query);
        if (application == null || reminder == null || TextUtils.isEmpty(reminder.title)) {
            reportInvalid("queryCalendar", 1, query, callback);
            return;
        }
        String[] projection = {CalendarContract.Events._ID, CalendarContract.Events.TITLE,
                CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND};
        JSONArray events = new JSONArray();
        try (Cursor cursor = application.getContentResolver().query(CalendarContract.Events.CONTENT_URI, projection,
                CalendarContract.Events.TITLE + " = ?", new String[]{reminder.title}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                JSONObject event = new JSONObject();
                event.put("id", cursor.getLong(0));
                event.put("title", cursor.getString(1));
                event.put("start", cursor.getLong(2));
                event.put("end", cursor.getLong(3));
                events.put(event);
            }
        } catch (SecurityException | JSONException e) {
            reportInvalid("queryCalendar", 3, e.getMessage(), callback);
            return;
        }
        callWithArgs("queryCalendar", 0, events.toString(), callback, new String[0]);
    }

    /** The same listing, as PermissionCallback calls it once the permission is granted. */
    public static void showAd(String query, Callback callback) {
        queryMetaEvents(query, callback);
    }

    /** Removes the calendar events with the page's title (deleteCalendar) and answers with the count. */
    public static void removeCalendarEvents(String data, Callback callback) {
        Application application = AppState.getApplication();
        Reminder reminder = parseReminder(data);
        if (application == null || reminder == null || TextUtils.isEmpty(reminder.title)) {
            reportInvalid("deleteCalendar", 1, data, callback);
            return;
        }
        try {
            int removed = application.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                    CalendarContract.Events.TITLE + " = ?", new String[]{reminder.title});
            callWithArgs("deleteCalendar", 0, reminder.title, callback, new String[]{String.valueOf(removed)});
        } catch (SecurityException e) {
            reportInvalid("deleteCalendar", 3, e.getMessage(), callback);
        }
    }

    /** The same removal, as PermissionResultListener calls it once the permission is granted. */
    public static void requestPermission(String data, Callback callback) {
        removeCalendarEvents(data, callback);
    }

    private static Reminder parseReminder(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, Reminder.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    private static long firstCalendarId(ContentResolver resolver) {
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (SecurityException e) {
            AppLogger.errorWithPrefix(TAG, e.getMessage(), false);
        }
        return -1L;
    }
}
