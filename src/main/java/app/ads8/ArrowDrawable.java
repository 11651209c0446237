/*
 * Turns event types 2 and 3 from handleEvent into status updates, analytics calls and work queued
 * for a weakly held AdListener. Type 2 records an error code and message and queues a
 * DeferredTask. Type 3 records a result code from the status, then runs cacheResource on the
 * calling thread. cacheResource prepares local files for the first ad item of the stored config:
 * it reuses an earlier extraction when a marker file exists, otherwise it decrypts a bundled asset
 * with a key built from the session appKey and unpacks it into the item's cache directory. It then
 * registers the item in DownloadCache, queues a ShowDialogTask, and posts event 4 with the
 * original map.
 */
package app.ads8;

import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import app.ads.AdListener;
import app.config.ConfigStore;
import app.context.AppState;
import app.context.WorkExecutors;
import app.crypto.AppUtils;
import app.dispatch.ShowDialogTask;
import app.log.AppLogger;
import app.util.EmptyUtils;
import archive.ArchiveExtractor;
import cache.DownloadCache;
import cipher.CipherUtils;
import files.FileLock;
import app.net2.IoUtils;
import model.AdItem;
import app.remote.ConfigResponse;
import app.analytics.Analytics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ArrowDrawable implements EventListener {
    /**
     * Held weakly so this handler does not keep the listener alive; every path that queues work
     * for the listener first checks that get() is not null.
     */
    public WeakReference<AdListener> listenerRef;

    @Override
    public final void handleEvent(int eventType, Map<String, Object> params) {
        // Event types other than 2 and 3 fall through both branches and are ignored.
        if (eventType != 2) {
            if (eventType == 3) {
                AppLogger.debugWithPrefix("", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + params, false);
                // A status that is missing or not an Integer becomes 1, so it counts as non-zero.
                Integer status = (Integer) cache.AppUtils.castOrDefault(params.get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), Integer.class, 1);
                // Example: status 0 gives result code 3, and status 1, the default, gives 23.
                int resultCode = (status == 0) ? 3 : 23;
                StatsReporter.sendCount.set(resultCode);
                int statusCode = status;
                if (EventDispatcher2.enabled.get()) {
                    // IndexRunnable gets the status only while EventDispatcher2.enabled is set,
                    // but event 3 is fired either way.
                    WorkExecutors.execute(new IndexRunnable(statusCode));
                }
                EventDispatcher2.fireEvent(3);
                status.intValue();
                // Runs synchronously, so the caller's thread does the asset decryption and
                // extraction.
                cacheResource(params);
            }
        } else {
            AppLogger.debugWithPrefix("", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + params, false);
            StatsReporter.sendCount.set(2);
            EventDispatcher2.fireEvent(2);
            Object statusObj = params.get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            // A missing or non-Integer error code becomes 1003.
            Integer errorCode = (Integer) cache.AppUtils.castOrDefault(statusObj, Integer.class, 1003);
            Object errorObj = params.get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            String defaultMessage = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            // A missing or non-String error value falls back to defaultMessage.
            String errorMessage = (String) cache.AppUtils.castOrDefault(errorObj, String.class, defaultMessage);
            Analytics.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), "", errorMessage);
            int code = errorCode;
            if (this.listenerRef.get() != null) {
                // DeferredTask receives this handler, the code and the message; it is queued only
                // while the listener is still reachable.
                WorkExecutors.execute(new DeferredTask(this, code, errorMessage));
            }
        }
    }

    /**
     * Produces no return value; its effects are setting the first ad item's path, registering it
     * in DownloadCache, queuing a dialog task, and finally posting event 4 with map.
     */
    public final void cacheResource(Map map) {
        Analytics.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), "");
        ConfigResponse configResponse = (ConfigResponse) ConfigStore.InstanceHolder.instance.get(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        // If there is no stored config or it has no ad items, nothing is cached, but event 4 is
        // still posted at the end.
        if (configResponse != null) {
            List<AdItem> list = configResponse.adItems;
            if (list != null && !list.isEmpty()) {
                String filePath = null;
                // Only the first ad item is handled; any others in the list are ignored.
                AdItem adItem = configResponse.adItems.get(0);

                String cacheDir = DownloadCache.getFilePath(adItem.id);

                String markerPath = android.support.v4.media.session.b_2.k(new byte[]{}, new byte[]{}, analytics.AppUtils.newStringBuilder(cacheDir).append(File.separator), "");
                // The marker file inside cacheDir shows that an earlier run finished extraction,
                // so the asset is not unpacked again; isFile is false for a directory or a missing
                // path.
                if (new File(markerPath).isFile()) {
                    StringBuilder sb2 = new StringBuilder();
                    String xorDecrypt = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    sb2.append(xorDecrypt).append(cacheDir).append(File.separator);
                    filePath = android.support.v4.media.session.b_2.k(new byte[]{}, new byte[]{}, sb2, "");
                } else {
                    // Decrypts the bundled asset into a temporary file and extracts it into the cache directory
                    String assetName = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    AssetManager assets = AppState.getApplication().getAssets();
                    // Without an AssetManager the error is logged and filePath stays null, so no
                    // item is registered.
                    if (assets == null) {
                        AppLogger.errorWithPrefix(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
                    } else if (!TextUtils.isEmpty(AppState.getSessionConfig().appKey)) {
                        String absolutePath;
                        // Locking on FileLock.class makes creation of the shared temp directory
                        // exclusive among code that locks the same class.
                        synchronized (FileLock.class) {
                            try {
                                String dirPath = AppState.getApplication().getCacheDir().getAbsolutePath() + File.separator
                                        + AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                                File dir = new File(dirPath);
                                if (!dir.exists()) {
                                    dir.mkdir();
                                }
                                absolutePath = dir.getAbsolutePath();
                            } catch (Exception e) {
                                // If the directory cannot be prepared, absolutePath is null, and
                                // new File with a null parent treats the child name alone as the
                                // path.
                                absolutePath = null;
                            }
                        }
                        File file = new File(absolutePath,
                                android.support.v4.media.session.b_2.k(new byte[]{}, new byte[]{}, analytics.AppUtils.newStringBuilder("").append(System.currentTimeMillis()), ""));
                        byte[] buffer = new byte[1024];
                        // The whole asset is collected in memory first because CipherUtils.decrypt
                        // takes one complete byte array; the stream grows past its initial 1024
                        // bytes as needed.
                        ByteArrayOutputStream bufferStream = new ByteArrayOutputStream(1024);
                        InputStream input = null;
                        OutputStream output = null;
                        boolean written = false;
                        try {
                            input = assets.open(assetName);
                            // The output file is opened before decryption; written becomes true
                            // only after the decrypted bytes are written, and it alone allows
                            // extraction below.
                            output = new FileOutputStream(file);
                            int read;
                            // The loop ends when read returns 0 or -1.
                            while ((read = input.read(buffer)) > 0) {
                                bufferStream.write(buffer, 0, read);
                            }
                            byte[] decrypted = CipherUtils.decrypt(bufferStream.toByteArray(),
                                    CipherUtils.buildKey(AppState.getSessionConfig().appKey, AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
                            // A null or empty decryption result counts as failure and is logged
                            // with the asset name.
                            if (decrypted == null || decrypted.length == 0) {
                                AppLogger.errorWithPrefix(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + assetName, false);
                            } else {
                                output.write(decrypted);
                                written = true;
                            }
                        } catch (Exception e) {
                            AppLogger.errorWithPrefix(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                                    AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + assetName + AppUtils.xorDecrypt(new byte[]{}, new byte[]{})
                                    + e.getMessage(), false);
                        } finally {
                            // All three streams are closed whether the copy succeeded or threw.
                            IoUtils.closeQuietly(input);
                            IoUtils.closeQuietly(output);
                            IoUtils.closeQuietly(bufferStream);
                        }
                        if (written) {
                            // Extraction also requires that the temp file exists and is a regular
                            // file; otherwise the asset name is logged.
                            if (file.exists() && file.isFile()) {
                                boolean extracted = true;
                                try {
                                    // Unpacks into the same cacheDir where the marker file is
                                    // checked, so a later call can take the reuse branch.
                                    ArchiveExtractor.extract(file, cacheDir);
                                } catch (Exception e) {
                                    AppLogger.errorWithPrefix(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                                            AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + file.getAbsolutePath()
                                            + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage(), false);
                                    extracted = false;
                                }
                                if (extracted) {
                                    // The temp file is deleted only after a successful extraction;
                                    // if extraction fails, filePath stays null.
                                    file.delete();
                                    StringBuilder sb = new StringBuilder();
                                    android.support.v4.media.session.h_2.o(new byte[]{}, new byte[]{}, sb, cacheDir);
                                    filePath = android.support.v4.media.session.b_2.k(new byte[]{}, new byte[]{}, sb.append(File.separator), "");
                                }
                            } else {
                                AppLogger.errorWithPrefix(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                                        analytics.AppUtils.newStringBuilder(assetName)
                                        .append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).toString(), false);
                            }
                        }
                    } else {
                        AppLogger.errorWithPrefix(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
                    }
                }
                // A null or empty filePath means no usable files, so the item is neither
                // registered nor shown.
                if (!TextUtils.isEmpty(filePath)) {
                    adItem.path = filePath;
                    DownloadCache downloadCache = DownloadCache.InstanceHolder.instance;
                    // After the entry is added, entryMap is scanned by id rather than by key to
                    // find the stored item.
                    downloadCache.addEntry(adItem);
                    int itemId = adItem.id;
                    StringBuilder sb3 = new StringBuilder().append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(adItem.id);
                    String resPath = android.support.v4.media.session.b_2.k(new byte[]{}, new byte[]{}, sb3, "");
                    ConcurrentHashMap concurrentHashMap = downloadCache.entryMap;

                    // An empty map leads to an analytics call instead of a dialog.
                    if (EmptyUtils.isEmptyMap(concurrentHashMap)) {
                        Analytics.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), "", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    } else {
                        AdItem matchedItem = null;
                        Iterator iterator = concurrentHashMap.values().iterator();
                        while (iterator.hasNext()) {
                            AdItem entry = (AdItem) iterator.next();
                            // Null values are skipped, and the first entry with the same id wins.
                            if (entry != null && entry.id == itemId) {
                                matchedItem = entry;
                                break;
                            }
                        }
                        if (matchedItem != null) {
                            Log.d("", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + matchedItem.name + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + resPath);
                            String resourceName = matchedItem.name;
                            if (this.listenerRef.get() != null) {
                                // ShowDialogTask gets this handler, the matched name, resPath and
                                // the value 4; it is queued only while the listener is alive.
                                WorkExecutors.execute(new ShowDialogTask(this, resourceName, resPath, 4));
                            }
                            Analytics.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), matchedItem.name);
                        }
                    }
                }
            }
        }
        // Posted on every path, including a missing config and failed decryption or extraction,
        // with the map that handleEvent received.
        EventBus.ErrorDispatcher.instance.post(4, map);
    }

    public ArrowDrawable(AdListener listener) {
        // Only a weak reference is kept; the caller must hold the listener strongly for callbacks
        // to happen.
        listenerRef = new WeakReference<>(listener);
    }
}
