/*
 * Keeps per-offer cooldown records in memory and answers how many seconds an offer must still
 * wait. The constructor compares a saved timestamp with the current time; on a new day it blanks a
 * saved string in AppPrefs, then queues a RecordLoader on WorkExecutors. RecordLoader parses a
 * saved JSON array into entries, keyed by label. getRemainingSeconds looks up an offer by offer id
 * plus bundle id and uses the record's sortOrder to pick a cooldown length from ruleIds. Loading
 * runs on another thread, so entries can still be empty right after getInstance returns, and every
 * lookup then yields 0.
 */
package app.ui;

import android.net.Uri;
import android.text.TextUtils;

import app.context.WorkExecutors;
import app.crypto.AppUtils;
import app.model.Offer;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

/**
 * 功能描述：冷却管理
 */
public final class CooldownManager {

    /**
     * Shared instance, created lazily by getInstance.
     */
    public static CooldownManager sInstance;
    /**
     * Filled by RecordLoader on a worker thread after construction; read by getRemainingSeconds.
     */
    public HashMap<String, TaskConfig> entries = new HashMap<>();

    public CooldownManager() {
        Date now;
        Date date;
        Calendar currentCalendar;
        Calendar savedCalendar;
        boolean crossedDay;

        AppPrefs _pref = AppPrefs.getInstance();
        // A missing key gives 0, the epoch, so on a first run the current year is greater and the
        // code counts it as a new day.
        long _time_l = _pref.prefs.getLong(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), 0);
        now = new Date(_time_l);
        _time_l = System.currentTimeMillis();
        date = new Date(_time_l);
        currentCalendar = new GregorianCalendar();
        savedCalendar = new GregorianCalendar();
        currentCalendar.setTime(date);
        savedCalendar.setTime(now);
        // 当前日期的年、月、日任一字段大于保存的日期时视为已跨天
        while (true) {
            // Example: saved 5 March, now 6 March gives the same year and month, and day 6 > 5, so
            // a new day; saved and now both on 5 March gives day 5 <= 5, so not crossed.
            if (currentCalendar.get(Calendar.YEAR) > savedCalendar.get(Calendar.YEAR) || currentCalendar.get(Calendar.MONTH) > savedCalendar.get(Calendar.MONTH)) {
                crossedDay = true;
                break;
            }
            if (currentCalendar.get(Calendar.DAY_OF_MONTH) <= savedCalendar.get(Calendar.DAY_OF_MONTH)) {
                crossedDay = false;
                break;
            }
            crossedDay = true;
            break;
        }
        if (crossedDay) {
            AppPrefs _pref2 = AppPrefs.getInstance();
            // commit writes synchronously, so the blank value is stored before the loader is
            // queued below.
            _pref2.prefsEditor.putString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), "");
            _pref2.prefsEditor.commit();
        }

        // The loader keeps a reference to this instance and fills entries later.
        WorkExecutors.execute(new RecordLoader(this));
    }


    /**
     * Reads the click records that the click task (androidx.window.layout.a_2, default kind) saves
     * as a JSON array under the same key, filing each under its label.
     */
    public static final class RecordLoader implements Runnable {
        public final CooldownManager manager;

        public RecordLoader(CooldownManager manager) {
            this.manager = manager;
        }

        @Override
        public final void run() {
            String saved = AppPrefs.getInstance().prefs.getString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), "");
            // An empty or missing value leaves entries untouched.
            if (TextUtils.isEmpty(saved)) {
                return;
            }
            try {
                org.json.JSONArray array = new org.json.JSONArray(saved);
                for (int i = 0; i < array.length(); i++) {
                    org.json.JSONObject json = array.optJSONObject(i);
                    // Non-object elements are skipped, records with an empty label are dropped,
                    // and a later record with the same label overwrites an earlier one.
                    if (json == null) {
                        continue;
                    }
                    TaskConfig config = new TaskConfig();
                    config.parseJson(json);
                    if (!TextUtils.isEmpty(config.label)) {
                        manager.entries.put(config.label, config);
                    }
                }
            } catch (org.json.JSONException e) {
                // A parse error stops the loop at that point; records already put stay in entries.
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns one query parameter from the part of urlString before the first decrypted delimiter.
     * It returns null for empty input, an empty leading part, or a parameter that is missing or
     * empty. split treats the delimiter as a regular expression.
     */
    public static String extractQueryParam(String urlString, String key) {
        if (TextUtils.isEmpty(urlString)) {
            return null;
        }

        String delim = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        String[] parts = urlString.split(delim);

        if (parts == null || parts.length == 0) {
            return null;
        }

        urlString = parts[0];
        if (TextUtils.isEmpty(urlString)) {
            return null;
        }

        Uri uri = Uri.parse(urlString);
        if (uri == null || TextUtils.isEmpty(uri.getQueryParameter(key))) {
            return null;
        }

        return uri.getQueryParameter(key);
    }

    /**
     * Fast path without the lock; the second check inside the lock keeps two threads from each
     * building an instance.
     */
    public static CooldownManager getInstance() {
        if (CooldownManager.sInstance != null) {
            return CooldownManager.sInstance;
        }

        synchronized (CooldownManager.class) {
            if (CooldownManager.sInstance == null) {
                CooldownManager.sInstance = new CooldownManager();
            }
        }

        return CooldownManager.sInstance;
    }


    public final long getRemainingSeconds(Offer offer) {
        // Key is the two ids joined directly, e.g. offer id "12" and bundle id "b" give "12b".
        String hashStr = offer.getOfferId() + offer.getBundleId();
        if (!entries.containsKey(hashStr)) {
            return 0;
        }
        TaskConfig oradRecord = entries.get(hashStr);
        if (oradRecord == null) { // 记录为空
            return 0;
        }
        // sortOrder works as a 1-based position in ruleIds; 0 or less means no cooldown.
        if (oradRecord.sortOrder <= 0) {
            return 0;
        }

        // 冷却时间未结束时返回剩余秒数
        if (oradRecord.ruleIds != null && oradRecord.ruleIds.size() > 0) {
            // Cooldown is the seconds stored at position sortOrder - 1, in milliseconds, counted
            // from expireTime. Example: ruleIds [30, 60], sortOrder 2, expireTime 20 s ago gives
            // 60000 - 20000 = 40000 ms, so it returns 40.
            long _configCoolDownMs = ((Integer) oradRecord.ruleIds.get(oradRecord.sortOrder - 1)).intValue() * 1000;
            long _timeVoidMs = System.currentTimeMillis() - oradRecord.expireTime;
            if (_timeVoidMs < _configCoolDownMs) {
                // Integer division truncates, so 40.9 s left reports 40, and less than one second
                // left reports 0.
                long _coolDownLeftSeconds = (_configCoolDownMs - _timeVoidMs) / 1000;
                return _coolDownLeftSeconds;
            }
        }

        return 0;
    }
}
