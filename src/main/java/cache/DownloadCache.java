/*
 * Keeps an in-memory map from AdItem id to AdItem and mirrors it into ConfigStore as
 * Base64-encoded JSON. saveEntry adds an item and rewrites the stored copy, addEntry changes only
 * memory, and getEntry reads the map. As a ConfigStore observer, update decodes the stored copy,
 * restores each item whose file exists under the path built by getRootDir, getFilePath and
 * getEntryPath, reports the rest, and then stops observing. The static helpers build those paths
 * and the per-item JSON.
 */
package cache;

import app.config.CacheFiles;
import app.config.ConfigStore;
import app.config2.LrReporter;
import app.context.AppState;
import app.context.WebViewUtils;
import app.crypto.AppUtils;
import app.log.AppLogger;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.appcompat.widget.l_2;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ConcurrentHashMap;

import model.AdItem;

import org.json.JSONArray;
import org.json.JSONObject;


public final class DownloadCache implements Observer {
    public static final String TAG = "DownloadCache";
    /**
     * Computed once when the class loads; getFilePath puts it between the root directory and the
     * item id.
     */
    public static final String cacheDir = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    /**
     * Value of the first field of every report object built by toJson.
     */
    public static final String dataKey = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public ConcurrentHashMap entries;
    /**
     * Keyed by boxed item id; as a concurrent map it can be read by getEntry without the lock that
     * saveEntry and addEntry hold.
     */
    public ConcurrentHashMap entryMap = new ConcurrentHashMap();

    {
        // One map: the entries restored by update are those getEntry finds and saveEntry stores.
        entries = entryMap;
    }

    /**
     * Builds the three-field object that update reports for an item whose file is missing; only
     * the third field depends on the item, e.g. id 42 gives 42 there.
     */
    public static JSONObject toJson(AdItem item) throws Exception {
        JSONObject json = new JSONObject();
        String key = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        String webTag = WebViewUtils.TAG;
        json.put(key, dataKey);
        json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        json.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), Integer.valueOf(item.id));
        return json;
    }

    /**
     * Returns null when the index is out of range or holds no object; a missing id or version
     * field reads as 0 through optInt.
     */
    public static AdItem fromJson(JSONArray array, int index) {
        JSONObject optJSONObject = array.optJSONObject(index);
        if (optJSONObject == null) {
            return null;
        }
        AdItem adItem = new AdItem();
        adItem.id = optJSONObject.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        adItem.version = optJSONObject.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        return adItem;
    }

    /**
     * Starts from the app's private files directory, or from an empty string when no application
     * is available yet, followed by a separator.
     */
    public static String getRootDir() {
        Context context = AppState.getApplication();
        StringBuilder builder = new StringBuilder()
                .append(context != null ? context.getFilesDir().getAbsolutePath() : "");
        String separator = File.separator;
        StringBuilder dirBuilder = builder.append(separator);
        return android.support.v4.media.session.b_2.k(new byte[]{}, new byte[]{}, dirBuilder, separator);
    }

    public static String getFilePath(int id) {
        // For id 42 this yields root directory, then cacheDir, then separator, then "42".
        String path = getRootDir() + cacheDir + File.separator + id;
        StringBuilder builder = new StringBuilder();
        l_2.u(new byte[]{}, new byte[]{}, builder, path, false);
        return path;
    }

    /**
     * Prefix, item directory, separator, fixed file name; update strips the prefix's length to get
     * a file system path.
     */
    public static String getEntryPath(int id) {
        StringBuilder builder = new StringBuilder()
                .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(getFilePath(id))
                .append(File.separator);
        return builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).toString();
    }

    /**
     * The map is updated before persisting, so if serialize or putValue fails the entry still
     * stays in memory while the stored copy lags behind.
     */
    public final synchronized void saveEntry(AdItem entry) {
        try {
            this.entryMap.put(Integer.valueOf(entry.id), entry);
            // Writes the whole map each time, so after a successful call the stored copy matches
            // every entry in memory.
            ConfigStore.Holder.INSTANCE.putValue(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), serialize());
        } catch (Throwable exception) {
            AppLogger.error(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) +
                    exception.getLocalizedMessage(), false);
            LrReporter.sendWithParams(null, String.format(
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                    entry.path, exception.getMessage()), AppUtils.getCurrentFileName(),
                    AppUtils.getCurrentMethodName());
        }
    }

    /**
     * Memory only; the item reaches ConfigStore the next time saveEntry serializes the whole map.
     */
    public final synchronized void addEntry(AdItem entry) {
        try {
            this.entryMap.put(entry.id, entry);
        } catch (Throwable exception) {
            AppLogger.error(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + exception.getLocalizedMessage(), false);
            LrReporter.sendWithParams(null, String.format(
                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                    entry.path, exception.getMessage()), AppUtils.getCurrentFileName(),
                    AppUtils.getCurrentMethodName());
        }
    }

    /**
     * Returns null for an id that was never added or restored.
     */
    public final AdItem getEntry(int id) {
        return (AdItem) this.entryMap.get(id);
    }

    /**
     * Each non-null item becomes an object with id and version, e.g. items 3 and 7 give a
     * two-element array; the array text is Base64-encoded for storage.
     */
    public final String serialize() throws Exception {
        JSONArray jsonArray = new JSONArray();
        Iterator<Map.Entry<Integer, AdItem>> iterator = entryMap.entrySet().iterator();
        while (iterator.hasNext()) {
            AdItem adItem = iterator.next().getValue();
            if (adItem == null) continue;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), adItem.id);
            jsonObject.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), adItem.version);
            jsonArray.put(jsonObject);
        }
        String jsonStr = jsonArray.toString();
        AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + jsonStr, false);
        // Flag 0 is Base64.DEFAULT, which breaks long output into lines; update decodes with the
        // same flag.
        byte[] encoded = Base64.encode(jsonStr.getBytes(), 0);
        return new String(encoded);
    }

    /**
     * Does nothing but deregister when the stored value is null or empty.
     */
    @Override
    public final void update(Observable observable, Object arg) {
        String rawData = ConfigStore.Holder.INSTANCE.getValue(String.class, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + rawData, false);
        if (!TextUtils.isEmpty(rawData)) {
            entries = entryMap;
            try {
                // A bad Base64 string or invalid JSON jumps to the catch; items restored before
                // the failure stay in the map.
                byte[] decodedBytes = Base64.decode(rawData, 0);
                String decodedData = new String(decodedBytes);
                AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + decodedData, false);
                JSONArray jsonArray = new JSONArray(decodedData);
                int size = jsonArray.length();
                for (int i = 0; i < size; i++) {
                    AdItem entry = fromJson(jsonArray, i);
                    if (entry != null) {
                        // entry path without its leading prefix
                        String path = getEntryPath(entry.id)
                                .substring(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).length());
                        String cacheTag = CacheFiles.TAG;
                        File entryFile = new File(path);
                        // Only items whose file still exists are restored, and their path keeps
                        // the full prefixed form.
                        if (entryFile.exists()) {
                            entry.path = getEntryPath(entry.id);
                            entries.put(entry.id, entry);
                        } else {
                            // A missing file is reported and the item is left out of the map.
                            LrReporter.send(null, toJson(entry));
                        }
                    }
                }
            } catch (Throwable e) {
                AppLogger.error(
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getLocalizedMessage(),
                        false
                );
                LrReporter.sendWithParams(
                        null,
                        String.format(
                                AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                                e.getMessage()
                        ),
                        AppUtils.getCurrentFileName(),
                        AppUtils.getCurrentMethodName()
                );
            }
        }
        // Runs on every path, including empty data and failures, so the restore happens once per
        // registration.
        ConfigStore.Holder.INSTANCE.deleteObserver(this);
    }

    public static final class InstanceHolder {
        /**
         * Created on first access to InstanceHolder, once, by the JVM's class initialization.
         */
        public static final DownloadCache INSTANCE = new DownloadCache();
    }
}
