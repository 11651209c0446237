/*
 * Downloads a URL into the on-disk cache kept by CacheFiles and returns the cached file. download
 * sends headers that loadHeaders builds from a per-URL JSON side file, then branches on the
 * status: 200 writes the body, 304 keeps the existing copy, and redirects record the response and
 * recurse on the resolved target. Any other status clears both cache files and throws. LogCallback
 * reports request outcomes, and ProgressTracker logs throttled progress while CacheFiles writes
 * the body.
 */
package app.info;

import android.app.Application;
import android.text.TextUtils;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import analytics.device.HashUtil;
import app.config.CacheFiles;
import app.config2.LrReporter;
import app.context.AppState;
import app.crypto.AppUtils;
import app.http.Headers;
import app.http.HttpRequest;
import app.http.HttpResponse;
import app.http.HttpFactory;
import app.net2.IoUtils;
import app.log.AppLogger;

/** 缓存下载器类：根据 URL 下载并缓存远程资源。 */
public final class Downloader {

    /**
     * Deletes both cached files for the URL: the body, found with a null suffix, and the side file
     * that loadHeaders reads. Each deletion result is logged, and files that do not exist are
     * skipped.
     */
    public static void clearCache(String url) {
        File f1 = CacheFiles.findCachedFile(AppState.getApplication(), url, null);
        if (f1 != null && f1.exists()) {
            AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + f1.delete(), false);
        }
        File f2 = CacheFiles.findCachedFile(AppState.getApplication(), url, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        if (f2 != null && f2.exists()) {
            AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + f2.delete(), false);
        }
    }

    /* 下载。 */
    public static File download(String url) throws Exception {
        // A null or empty URL fails before any network work starts.
        if (TextUtils.isEmpty(url)) {
            throw new Exception(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }
        HttpResponse resp = null;
        try {
            HttpRequest.RequestBuilder builder = HttpFactory.newBuilder();
            builder.url = url;
            // The timeout is 30000 ms and the read timeout is 600000 ms (10 minutes), so a large
            // body can stream slowly without failing.
            builder.timeout = 30000;
            builder.readTimeout = 10 * 60 * 1000;
            // The headers come from data saved with the earlier response, which lets the server
            // answer 304 when the cached copy is still current.
            builder.headers = loadHeaders(AppState.getApplication(), url);
            builder.callback = new LogCallback();
            resp = builder.execute();
            if (resp == null) {
                throw new Exception(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            } else if (resp.code == 200) {
                // If writing the body fails, the URL's cache is cleared before throwing, and the
                // file is looked up again afterwards because CacheFiles owns its location.
                if (!CacheFiles.download(AppState.getApplication(), url, resp, new ProgressTracker(url))) {
                    clearCache(url);
                    throw new Exception(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                }
                File cachedFile = CacheFiles.findCachedFile(AppState.getApplication(), url, null);
                if (cachedFile == null) {
                    throw new Exception(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                }
                return cachedFile;
            } else if (resp.code == 304) {
                AppLogger.debugWithPrefix("Downloader", String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), HashUtil.digest2(url), url), false);
                CacheFiles.touchCache(AppState.getApplication(), url);
                File cachedFile = CacheFiles.findCachedFile(AppState.getApplication(), url, null);
                if (cachedFile == null) {
                    throw new Exception(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                }
                return cachedFile;
            } else if (resp.code == HttpURLConnection.HTTP_MOVED_PERM || resp.code == HttpURLConnection.HTTP_MOVED_TEMP
                    || resp.code == HttpURLConnection.HTTP_SEE_OTHER || resp.code == 307) {
                // 处理 301, 302, 303, 307 重定向。
                CacheFiles.writeConfig(AppState.getApplication(), url, resp);
                String newLocation = resp.cache.getLocation();
                URL relativeUrl = new URL(url);
                URL newUrl = new URL(relativeUrl, newLocation);
                String finalLoc = newUrl.toString();
                AppLogger.debugWithPrefix("Downloader", AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + finalLoc, false);
                // Each hop recurses with freshly loaded headers, and this response is closed by
                // the finally block only after the nested download returns.
                return download(finalLoc);
            } else {
                // Any other status discards the cached data and throws with the status code
                // appended to the message.
                clearCache(url);
                throw new Exception(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + resp.code);
            }
        } finally {
            // Runs on every exit path, whether by return or exception, including a null response.
            IoUtils.closeQuietly(resp);
        }
    }

    /**
     * Request callback: errors are forwarded to LrReporter along with the current file and method
     * names, and success is only logged.
     */
    public static final class LogCallback implements HttpRequest.Callback {

        /**
         * 通知遇到错误。
         */
        @Override
        public final void onError2(String message) {
            LrReporter.sendWithParams(null, message, AppUtils.getCurrentFileName(),
                    AppUtils.getCurrentMethodName());
        }

        /**
         * 通知成功。
         */
        @Override
        public final void onSuccess(HttpResponse res) {
            AppLogger.debugWithPrefix(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), false);
        }
    }

    /**
     * Accumulates the bytes received for one download and logs progress about once per second,
     * plus once when the running count equals the total.
     */
    public static final class ProgressTracker {
        public String fileName = null;
        public int downloadedBytes = 0;
        public long lastReportTime = 0;

        public ProgressTracker(String file) {
            fileName = file;
            downloadedBytes = 0;
        }

        // 报告下载进度。
        public final void reportProgress(int total, int addedBytes) {
            long currentTime = System.currentTimeMillis();
            downloadedBytes += addedBytes;
            // lastReportTime starts at 0, so the first call always logs. For example, with total
            // 4000 and four 1000-byte chunks arriving within one second, only the first chunk and
            // the fourth (count equals total) are logged.
            if (lastReportTime + 1000 < currentTime || total == downloadedBytes) {
                lastReportTime = currentTime;
                if (total > 0) {
                    // The percentage is computed in float, so 1500 of 6000 gives 25.0; when the
                    // total is not positive (unknown length), only the byte counts are logged.
                    float percentage = (float) downloadedBytes * 100 / (float) total;
                    AppLogger.debugWithPrefix("Downloader", String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), fileName, total, downloadedBytes, percentage), false);
                } else {
                    AppLogger.debugWithPrefix("Downloader", String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), fileName, total, downloadedBytes), false);
                }
            }
        }
    }

    /* 读取请求头。 */
    public static Headers loadHeaders(Application app, String url) throws Exception {
        // Builds request headers from the URL's side file: each of two stored fields is copied
        // into a header only when it is non-empty, and a missing or unreadable file yields empty
        // headers.
        Headers headers = new Headers();
        File file = CacheFiles.findCachedFile(app, url, AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        if (file != null && file.exists()) {
            JSONObject json = CacheFiles.readJson(file);
            if (json == null) {
                return headers;
            }
            String value = json.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(value)) {
                headers.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), value);
            }
            value = json.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(value)) {
                headers.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), value);
            }
        }
        return headers;
    }
}
