/*
 * Uploads a stored AppConfig as a type 13 request and records the outcome. submit reports an
 * encoded copy of the session and user ids, then sends the request through AdTracker. The
 * UploadCallback created for each attempt sets the config's status under the write lock and
 * reports again. On error it re-submits while retryCount is above zero.
 */
package app.dispatch;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.result.EmptyResult;
import app.callback.ItemCallback;
import app.crypto.AppUtils;
import app.event.AdEvent;
import app.log.AppLogger;
import app.request.RequestMessage;
import app.request.ReportPayload;
import app.stats.StatsReporter;
import app.integrity.AdTracker;

public final class StatsUploader {
    /**
     * The tag is AppConfig's simple class name and prefixes the debug log written when retries run
     * out.
     */
    public static final String TAG = AppConfig.class.getSimpleName();
    public HashMap pending;
    public ReentrantReadWriteLock lock;

    public static final class UploadParams extends HashMap<String, Object> {
        // Fills this instance with the session and user ids
        public UploadParams(AppConfig appConfig, HashMap map) {
            put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), appConfig.sessionId);
            put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), appConfig.userId);
        }
    }

    /**
     * A new instance is created for each submit call. It shares that call's parameter map, so
     * later report calls see the encoded value added in submit.
     */
    public static final class UploadCallback implements ItemCallback {
        public final StatsUploader uploader;
        public final HashMap params;
        public final AppConfig config;

        public UploadCallback(AppConfig appConfig, StatsUploader statsUploader, HashMap map) {
            this.uploader = statsUploader;
            this.config = appConfig;
            this.params = map;
        }

        @Override
        public final void onResult(EmptyResult result) {
            // Status changes happen while the uploader's write lock is held. Status 2 marks
            // success and 3 marks failure after retries.
            this.uploader.lock.writeLock().lock();
            this.config.status = 2;
            this.uploader.lock.writeLock().unlock();
            StatsReporter.report(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.params);
        }

        @Override
        public final void onError(AdEvent adEvent) {
            // Each error uses up one retry and calls submit again. For example, with retryCount 2
            // the upload is tried three times, and only the third error sets status 3.
            if (this.config.retryCount.intValue() > 0) {
                AppConfig appConfig = this.config;
                appConfig.retryCount = appConfig.retryCount.intValue() - 1;
                this.uploader.submit(this.config);
                return;
            }
            String str = AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + this.config.retryCount + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + this.config.id + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + adEvent;
            AppLogger.debug(StatsUploader.TAG + " " + str, false);
            this.uploader.lock.writeLock().lock();
            this.config.status = 3;
            this.uploader.lock.writeLock().unlock();
            // Adds the event's message to the report, or a fallback string from
            // AppUtils.xorDecrypt when adEvent is null.
            this.params.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), adEvent == null ? AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) : (String) adEvent.message);
            StatsReporter.report(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), this.params);
        }
    }

    public StatsUploader() {
        this.pending = new HashMap();
        this.lock = new ReentrantReadWriteLock();
    }

    /**
     * Reporting happens before the request is sent, so every attempt, retries included, produces
     * one report of the encoded ids.
     */
    public final void submit(AppConfig appConfig) {
        HashMap hashMap = new HashMap();
        UploadParams uploadParams = new UploadParams(appConfig, hashMap);
        Object encoded = StatsReporter.encode(uploadParams);
        hashMap.put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), encoded);
        StatsReporter.report(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), hashMap);
        ReportPayload.UserBody params = new ReportPayload.UserBody();
        params.userId = appConfig.userId;
        params.sessionId = appConfig.sessionId;
        params.token = appConfig.token;
        RequestMessage.Builder requestMsgBuilder = new RequestMessage.Builder();
        // Type 13 identifies this upload to AdTracker. The body carries userId, sessionId and
        // token from the config.
        requestMsgBuilder.type = 13;
        requestMsgBuilder.body = params;
        RequestMessage requestMessage = new RequestMessage(requestMsgBuilder);
        UploadCallback uploadCallback = new UploadCallback(appConfig, this, hashMap);
        AdTracker.send(requestMessage, uploadCallback);
    }
}
