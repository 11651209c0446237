/*
 * Runs one content fetch for a directory and its keys, and notifies listeners. Adding a listener
 * starts runTask on a worker thread. runTask reports a start event, fills a Result from cached or
 * downloaded files by listing them or extracting them into the directory, reports finish, and
 * publishes. runState moves to 1 when a run starts and to 2 when the run publishes or fails.
 * Static helpers check whether keyed files exist locally and whether the resolved directory
 * exists.
 */
package app.ads5;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import analytics.device.HashUtil;
import analytics.device.ParamMap2;

import archive.ArchiveExtractor;
import app.config.CacheFiles;
import app.config2.LrReporter;
import app.context.AppState;
import app.context.TraceLogger;
import app.context.WorkExecutors;
import app.crypto.AppUtils;
import app.info.Downloader;
import app.log.AppLogger;
import app.log.JsonPayload;
import app.ui.SdkHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class DownloadTask extends ContentSource {

    /**
     * 0 before any run, 1 once a run is started, 2 after runTask publishes or fails; both listener
     * methods compare only against 1.
     */
    public AtomicInteger runState = new AtomicInteger(0);
    /**
     * Identifies this task in trace logs, debug logs and the start, finish and failure report
     * parameters.
     */
    public int taskId;

    public DownloadTask(String dirName, List<String> keys, List<Integer> sizes, int taskId) {
        super(dirName, keys, sizes);
        this.taskId = taskId;
    }

    // ── Static helpers ────────────────────────────────────────────

    public static ContentSource.Result findReadyFiles(String dirName, List<String> paths) {
        // Returns null as soon as any key lacks a cached file; otherwise returns a Result with the
        // resolved path and a status, once the directory check passes.
        ContentSource.Result result = new ContentSource.Result();
        String extractDir = ContentSource.resolvePath(dirName);

        // Null or empty paths skip the per-file check, leaving the directory check as the only
        // condition.
        if (paths != null && !paths.isEmpty()) {
            for (String key : paths) {
                File f = CacheFiles.findCachedFile(AppState.getApplication(), key, null);
                if (f == null) return null;
            }
        }

        // Drops a leading prefix, whose length comes from a decoded string, and requires the
        // remaining path to exist on disk.
        String prefixToCheck = extractDir.substring(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).length());
        if (!new File(prefixToCheck).exists()) return null;
        result.path = extractDir;
        result.status = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        return result;
    }

    /**
     * Uses the cached copy when both the data file and its metadata file exist and the entry is
     * younger than its max age; otherwise it downloads the URL.
     */
    public static File getCachedFile(String url) throws Exception {
        Application application = AppState.getApplication();
        boolean useCache = false;
        try {
            if (application == null) {
                if (AppState.getApplication() != null) {
                    application = AppState.getApplication();
                }
            }
            if (application != null) {
                File cacheDir = CacheFiles.getCacheDir(application);
                // Both files are named by the URL's digest; the metadata file adds a suffix.
                String hash = HashUtil.digest2(url);
                File fileCache = new File(cacheDir, hash);
                File fileMeta = new File(cacheDir, hash.concat(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})));
                if (fileMeta.exists() && fileCache.exists()) {
                    // Both files are touched before the age test, even when the entry turns out
                    // stale.
                    CacheFiles.touch(fileMeta);
                    CacheFiles.touch(fileCache);
                    JSONObject jSONObject = CacheFiles.readJson(fileMeta);
                    // Age stays 0 when the metadata is unreadable or lacks a timestamp, so such a
                    // copy counts as fresh whenever max age is above 0.
                    long currentTimeMillis = 0L;
                    if (jSONObject != null) {
                        String str = jSONObject.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        if (!TextUtils.isEmpty(str)) {
                            // Example: a stored 1000 with now at 61000 gives an age of 60000. A
                            // non-numeric timestamp throws here, and the catch below leads to a
                            // download.
                            currentTimeMillis = System.currentTimeMillis() - Long.parseLong(str);
                        }
                    }
                    // The cached copy is used while its age is below the stored max age
                    if (currentTimeMillis < CacheFiles.parseMaxAge(jSONObject)) {
                        useCache = true;
                    }
                }
            }
        } catch (Exception e) {
            // Failures in the freshness check are only logged; useCache stays false, so the URL is
            // downloaded.
            SdkHelper.logDebugChunked(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), e);
        }
        if (useCache) {
            File file = CacheFiles.findCachedFile(AppState.getApplication(), url, null);
            // A fresh entry that findCachedFile cannot locate raises an error instead of falling
            // back to a download.
            if (file == null) {
                throw new Exception(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            }
            return file;
        }
        try {
            return Downloader.download(url);
        } catch (Exception e2) {
            // Rethrown with the URL and the original message, but without the original exception
            // as cause.
            throw new Exception(String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                    url, e2.getMessage()));
        }
    }

    public static ContentSource.Result evictLocalFiles(String dirName, List<String> paths) {
        // For each path, looks in the cache directory for a file named by its digest plus
        // CacheFiles.defaultSuffix, logging and touching each one found. Returns null at the first
        // missing file.
        ContentSource.Result result = new ContentSource.Result();
        String extractDir = ContentSource.resolvePath(dirName);
        if (paths != null && !paths.isEmpty()) {
            Iterator<String> it = paths.iterator();
            while (it.hasNext()) {
                File dir = CacheFiles.getCacheDir(AppState.getApplication());
                String fileName = HashUtil.digest2(it.next());
                File f = new File(dir, fileName.concat(CacheFiles.defaultSuffix));
                if (!(f.exists() && f.isFile())) {
                    f = null;
                } else {
                    AppLogger.debug(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + f.getAbsolutePath(), false);
                    CacheFiles.touch(f);
                }
                if (f == null) return null;
            }
        }

        // The same prefix-stripped directory check as in findReadyFiles.
        String prefixToCheck = extractDir.substring(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}).length());
        if (!new File(prefixToCheck).exists()) return null;
        result.path = extractDir;
        result.status = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        return result;
    }

    // ── ContentSource overrides ───────────────────────────────────

    @Override
    public final void addListener(ContentSource.Listener listener) {
        // The listener is stored before the state check, so it is in the list whether this call
        // starts a run or joins one.
        this.listLock.lock();
        this.listeners.add(listener);
        this.listLock.unlock();
        // A run starts whenever the previous state was not 1, either 0 or 2, so adding a listener
        // after completion runs the task again.
        if (this.runState.getAndSet(1) == 1) {
            return;
        }
        WorkExecutors.execute(() -> runTask(false));
    }

    /**
     * Same as addListener, but passes its flag to runTask as useLocal instead of false.
     */
    @Override
    public final void addSyncListener(boolean ignored, ContentSource.Listener listener) {
        this.listLock.lock();
        this.listeners.add(listener);
        this.listLock.unlock();
        if (this.runState.getAndSet(1) == 1) {
            return;
        }
        WorkExecutors.execute(() -> runTask(ignored));
    }

    /**
     * With keys, useLocal false lists each fetched file as an entry and true extracts each file
     * into dirName; either way the Result gets dirName, the resolved path and a status. With no
     * keys it always throws.
     */
    public final void fillResult(boolean useLocal, ContentSource.Result result) throws Exception {
        String dirName = this.dirName;
        String extractDir = ContentSource.resolvePath(dirName);

        if (this.keys != null && !this.keys.isEmpty()) {
            if (!useLocal) {
                ArrayList entries = new ArrayList();
                result.entries = entries;
                for (String key : this.keys) {
                    // getCachedFile throws rather than returning null when a file can't be had, so
                    // one failing key ends the fill.
                    File cached = getCachedFile(key);
                    if (cached != null) {
                        ContentSource.Result.Entry entry = new ContentSource.Result.Entry();
                        entry.path = cached.getAbsolutePath();
                        entry.name = key;
                        entries.add(entry);
                    }
                }
            } else {
                for (String key : this.keys) {
                    File cached = getCachedFile(key);
                    if (cached == null) continue;
                    try {
                        ArchiveExtractor.extract(cached, this.dirName);
                    } catch (Exception e) {
                        throw new Exception(String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                                cached.getAbsolutePath(), this.dirName, key, e.getMessage()));
                    }
                }
            }

            result.dirName = this.dirName;
            result.path = ContentSource.resolvePath(this.dirName);
            result.status = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
        } else {
            if (!useLocal) {
                // The helper's result is discarded; the exception below is thrown either way.
                evictLocalFiles(dirName, null);
            } else {
                findReadyFiles(dirName, null);
            }
            throw new Exception(String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), extractDir));
        }
    }

    /**
     * Reports start, fills a Result, reports finish with its path, publishes and sets state 2. Any
     * exception goes to the retry-or-fail branch.
     */
    public final void runTask(boolean useLocal) {
        try {
            TraceLogger.logTraceDetailed(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                    null, this.taskId + "", null);

            // Only the first key is reported; with no keys a fallback string is used, and
            // fillResult will then throw.
            String key = (this.keys == null || this.keys.isEmpty()) ? AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) : this.keys.get(0);
            JSONObject jSONObject = JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new StartParams(this, key));
            if (jSONObject != null) LrReporter.send(null, jSONObject);

            ContentSource.Result result = new ContentSource.Result();
            fillResult(useLocal, result);

            JSONObject jSONObject2 = JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new FinishParams(this, result.path));
            if (jSONObject2 != null) LrReporter.send(null, jSONObject2);

            TraceLogger.logTraceDetailed(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                    null, this.taskId + "", null);
            publish(result);
            this.runState.set(2);
            Log.d("", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + this.taskId);
            TraceLogger.logTraceDetailed(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                    null, this.taskId + "", null);
        } catch (Exception e) {
            // Reruns by recursion while retryable and not every source is done, so each retry adds
            // a stack frame and repeats the start report.
            if (this.retryable.get() && this.doneCount.get() != this.sources.size()) {
                runTask(useLocal);
            } else {
                String errMsg = e.getMessage();
                JSONObject jSONObject = JsonPayload.buildPayload(null, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), new ParamMap2(this, errMsg));
                if (jSONObject != null) LrReporter.send(null, jSONObject);
                // Listeners get the failure before state 2 is set, the same order as publish on
                // success.
                fail(e.getMessage());
                this.runState.set(2);
                Log.d("", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + this.taskId);
            }
        }
    }
}
