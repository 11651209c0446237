/*
 * Builds JSON event payloads and writes each one as a warning log through AppLogger, once for
 * every event type held in the shared events list. buildPayload wraps an event type and a map of
 * extra fields into an object with two top-level keys. Each report method passes it a fixed
 * decoded event name and an anonymous HashMap whose initializer puts the current list element plus
 * method-specific values. getInstance creates one shared instance lazily, and an empty events list
 * makes every report method log nothing. detailsToJson flattens a banner item for reportDetails,
 * and newTask and wrap defer a single report into a Runnable.
 */
package app.ui;

import static app.crypto.AppUtils.xorDecrypt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.di.AppHelper;
import app.log.AppLogger;
import app.ad.HomeData;
import json.JsonBuilder;
import app.util.EmptyUtils;

public final class EventReporter2 {

    /**
     * A raw list that every report method reads as strings; each element yields one log line per
     * call, so a duplicate entry logs twice. A non-string element would throw ClassCastException
     * in the loops.
     */
    public final ArrayList events = new ArrayList();

    /**
     * Read without a lock on the fast path of getInstance and assigned only inside its
     * synchronized block.
     */
    public static EventReporter2 instance;

    /**
     * Double-checked creation: the lock is taken only while instance is still null, and the inner
     * check stops two racing callers from both constructing one.
     */
    public static EventReporter2 getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (EventReporter2.class) {
            if (instance == null) {
                instance = new EventReporter2();
            }
        }

        return instance;
    }

    /**
     * Returns the JSON text of an object holding eventType under one decoded key and a nested
     * object of extra's entries under another. An extra that EmptyUtils.isEmptyMap treats as empty
     * gives an empty nested object. Example: eventType "x" with extra {a=1} yields "x" plus the
     * nested object {"a":1}. Any JSONException makes the result null, and callers pass that null
     * to the logger as is.
     */
    public static String buildPayload(final String eventType, HashMap<String, Object> extra) {
        try {
            JSONObject result =
                    new JSONObject().put(xorDecrypt(new byte[]{}, new byte[]{}), eventType);

            JSONObject contentJson = new JSONObject();
            if (!EmptyUtils.isEmptyMap(extra)) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    // Values go in unconverted; a non-finite number makes JSONObject.put throw,
                    // which turns the whole result into null.
                    contentJson.put(entry.getKey(), entry.getValue());
                }
            }

            result.put(xorDecrypt(new byte[]{}, new byte[]{}), contentJson);
            return result.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Each event type gets its own payload; the map pairs it with one decoded string value and two
     * boolean flags, true and then false.
     */
    public final void reportStart() {
        for (final String eventType : (ArrayList<String>) this.events) {
            AppLogger.logWarning(AppLogger.TAG, 
                    buildPayload(
                            xorDecrypt(new byte[]{}, new byte[]{}),
                            new HashMap<String, Object>() {

                                {
                                    this.put(xorDecrypt(new byte[]{}, new byte[]{}), eventType);
                                    this.put(
                                            xorDecrypt(
                                                    new byte[]{},
                                                    new byte[]{}),
                                            xorDecrypt(new byte[]{}, new byte[]{}));
                                    this.put(
                                            xorDecrypt(
                                                    new byte[]{},
                                                    new byte[]{}),
                                            true);
                                    this.put(
                                            xorDecrypt(
                                                    new byte[]{},
                                                    new byte[]{}),
                                            false);
                                }
                            }));
        }
    }

    /**
     * Like reportStart, except the third field carries the caller's value; JSONObject.put with a
     * null value removes the key, so a null value leaves that field out of the nested object.
     */
    public final void reportValue(final String value) {
        for (final String eventType : (ArrayList<String>) this.events) {
            AppLogger.logWarning(AppLogger.TAG, buildPayload(
                    xorDecrypt(new byte[]{}, new byte[]{}),
                    new HashMap<String, Object>() {

                        {
                            this.put(xorDecrypt(new byte[]{}, new byte[]{}), eventType);
                            this.put(
                                    xorDecrypt(
                                            new byte[]{},
                                            new byte[]{}),
                                    xorDecrypt(new byte[]{}, new byte[]{}));
                            this.put(
                                    xorDecrypt(new byte[]{}, new byte[]{}),
                                    value);
                            this.put(
                                    xorDecrypt(
                                            new byte[]{},
                                            new byte[]{}),
                                    false);
                        }
                    }));
        }
    }

    /**
     * Puts two decoded string values and a false flag beside the event type;
     * reportWithdrawalFastFun builds a map of the same shape.
     */
    public final void reportStaticsShow() {
        for (final String eventType : (ArrayList<String>) this.events) {
            AppLogger.logWarning(AppLogger.TAG, buildPayload(
                    xorDecrypt(new byte[]{}, new byte[]{}),
                    new HashMap<String, Object>() {

                        {
                            this.put(xorDecrypt(new byte[]{}, new byte[]{}), eventType);
                            this.put(xorDecrypt(new byte[]{}, new byte[]{}), xorDecrypt(new byte[]{}, new byte[]{}));
                            this.put(xorDecrypt(new byte[]{}, new byte[]{}), xorDecrypt(new byte[]{}, new byte[]{}));
                            this.put(xorDecrypt(new byte[]{}, new byte[]{}), false);
                        }
                    }));
        }
    }

    /**
     * Same map shape as reportStaticsShow; only the decoded event name, keys and values differ.
     */
    public final void reportWithdrawalFastFun() {
        for (final String eventType : (ArrayList<String>) this.events) {
            AppLogger.logWarning(AppLogger.TAG, buildPayload(
                    xorDecrypt(new byte[]{}, new byte[]{}),
                    new HashMap<String, Object>() {

                        {
                            this.put(xorDecrypt(new byte[]{}, new byte[]{}), eventType);
                            this.put(xorDecrypt(new byte[]{}, new byte[]{}), xorDecrypt(new byte[]{}, new byte[]{}));
                            this.put(xorDecrypt(new byte[]{}, new byte[]{}), xorDecrypt(new byte[]{}, new byte[]{}));
                            this.put(xorDecrypt(new byte[]{}, new byte[]{}), false);
                        }
                    }));
        }
    }

    /**
     * Two decoded string fields, then the same false flag that the other report methods send.
     */
    public final void reportEnd() {
        for (final String eventType : (ArrayList<String>) this.events) {
            AppLogger.logWarning(AppLogger.TAG, buildPayload(
                    xorDecrypt(new byte[]{}, new byte[]{}),
                    new HashMap<String, Object>() {

                        {
                            this.put(xorDecrypt(new byte[]{}, new byte[]{}), eventType);
                            this.put(
                                    xorDecrypt(
                                            new byte[]{},
                                            new byte[]{}),
                                    xorDecrypt(new byte[]{}, new byte[]{}));
                            this.put(
                                    xorDecrypt(
                                            new byte[]{},
                                            new byte[]{}),
                                    xorDecrypt(
                                            new byte[]{},
                                            new byte[]{}));
                            this.put(
                                    xorDecrypt(
                                            new byte[]{},
                                            new byte[]{}),
                                    false);
                        }
                    }));
        }
    }

    /**
     * The session field joins sessionId, a decoded separator and the current time in milliseconds.
     * The time is read inside each initializer, so event types in one call can carry slightly
     * different times.
     */
    public final void reportSession(final String sessionId) {
        for (final String eventType : (ArrayList<String>) this.events) {
            AppLogger.logWarning(AppLogger.TAG, 
                    buildPayload(
                            xorDecrypt(new byte[]{}, new byte[]{}),
                            new HashMap<String, Object>() {

                                {
                                    this.put(xorDecrypt(new byte[]{}, new byte[]{}), eventType);
                                    // Example: sessionId "s1" read at time 1234 gives "s1", then
                                    // the separator, then "1234"; a null sessionId is passed to
                                    // JsonBuilder as is.
                                    this.put(
                                            xorDecrypt(
                                                    new byte[]{},
                                                    new byte[]{}),
                                            JsonBuilder.builderOf(sessionId)
                                                    .append(xorDecrypt(
                                                            new byte[]{}, new byte[]{}))
                                                    .append(System.currentTimeMillis())
                                                    .toString());
                                    this.put(
                                            xorDecrypt(new byte[]{}, new byte[]{}),
                                            false);
                                }
                            }));
        }
    }

    /**
     * Adds the banner item as a JSON string field; a null item becomes an empty string instead of
     * being left out.
     */
    public final void reportDetails(final HomeData.BannerItem details) {
        for (final String eventType : (ArrayList<String>) this.events) {
            AppLogger.logWarning(AppLogger.TAG, buildPayload(
                    xorDecrypt(new byte[]{}, new byte[]{}),
                    new HashMap<String, Object>() {

                        {
                            this.put(xorDecrypt(new byte[]{}, new byte[]{}), eventType);
                            this.put(
                                    xorDecrypt(
                                            new byte[]{},
                                            new byte[]{}),
                                    detailsToJson(details));
                            this.put(
                                    xorDecrypt(
                                            new byte[]{},
                                            new byte[]{}),
                                    false);
                        }
                    }));
        }
    }

    /**
     * Returns the text of an object holding eight fields of the item. Null fields are dropped by
     * JSONObject.put. A JSONException only prints its stack trace, so the fields put before the
     * failure are still returned.
     */
    private String detailsToJson(final HomeData.BannerItem details) {
        if (details == null) {
            return "";
        } else {
            JSONObject result = new JSONObject();
            try {
                result.put(
                        xorDecrypt(new byte[]{}, new byte[]{}),
                        details.id);
                result.put(
                        xorDecrypt(new byte[]{}, new byte[]{}),
                        details.title);
                result.put(
                        xorDecrypt(new byte[]{}, new byte[]{}),
                        details.imageUrl);
                result.put(
                        xorDecrypt(new byte[]{}, new byte[]{}),
                        details.link);
                result.put(
                        xorDecrypt(new byte[]{}, new byte[]{}),
                        details.type);
                result.put(
                        xorDecrypt(new byte[]{}, new byte[]{}),
                        details.name);
                result.put(
                        xorDecrypt(new byte[]{}, new byte[]{}),
                        details.position);
                result.put(
                        xorDecrypt(new byte[]{}, new byte[]{}),
                        details.extra);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return result.toString();
        }
    }
    /**
     * The report of one event as a task to run off the main thread: it logs the event's payload
     * (buildPayload of the event name and its parameter map) the way reportValue does.
     */
    public static Runnable newTask(final String eventName, final HashMap<String, Object> params) {
        // params is captured by reference, so changes made to the map before run() executes appear
        // in the logged payload.
        return new Runnable() {
            @Override
            public final void run() {
                AppLogger.logWarning(AppLogger.TAG, buildPayload(eventName, params));
            }
        };
    }

    /**
     * Delegates to newTask with the same arguments; nothing is logged until the returned Runnable
     * runs.
     */
    public static Runnable wrap(final String eventName, final HashMap<String, Object> params) {
        return newTask(eventName, params);
    }
}
