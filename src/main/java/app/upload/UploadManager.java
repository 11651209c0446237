/*
 * Queues file uploads and sends them through one OkHttpClient with 10-second connect, read and
 * write timeouts. enqueue checks the file, refuses a path that is already pending or running, and
 * adds a task. processQueue then moves the oldest pending task to running while activeCount is
 * below maxConcurrent, builds its request and starts the call asynchronously. UploadCallback
 * finishes each call and calls processQueue again, so with maxConcurrent at 1 the uploads run one
 * after another. The lists, maps and activeCount are changed only under the write lock.
 */
package app.upload;

import android.text.TextUtils;

import androidx.appcompat.widget.l_2;

import com.applovin.exoplayer2.analytics.d0_2;

import app.ads4.CallbackAdapter;
import app.ads8.ProgressUpdater;
import app.crypto.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.regex.Pattern;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class UploadManager {
    /**
     * Only the write lock is taken. It guards the four collections and activeCount.
     */
    public ReentrantReadWriteLock lock;
    /**
     * The number of tasks started but not yet finished. processQueue compares it with
     * maxConcurrent.
     */
    public int activeCount;
    public OkHttpClient httpClient;
    /**
     * Tasks waiting to start, taken oldest first. pendingByPath indexes the same tasks by file
     * path for the duplicate check.
     */
    public ArrayList pendingTasks;
    /**
     * Tasks whose call has been handed to OkHttp, mirrored by path in runningByPath.
     */
    public ArrayList runningTasks;
    public HashMap pendingByPath;
    public HashMap runningByPath;
    /**
     * A value of 1 allows one upload at a time.
     */
    public int maxConcurrent;
    public static UploadManager instance;

    public UploadManager() {
        this.pendingTasks = new ArrayList();
        this.pendingByPath = new HashMap();
        this.runningTasks = new ArrayList();
        this.runningByPath = new HashMap();
        this.lock = new ReentrantReadWriteLock();
        this.maxConcurrent = 1;
        this.activeCount = 0;
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        final TimeUnit milliseconds = TimeUnit.MILLISECONDS;
        builder.connectTimeout(10000L, milliseconds);
        builder.readTimeout(10000L, milliseconds);
        builder.writeTimeout(10000L, milliseconds);
        this.httpClient = new OkHttpClient(builder);
    }

    public static void log(final String msg) {
        final StringBuilder builder = new StringBuilder();
        l_2.u(new byte[]{}, new byte[]{}, builder, msg, false);
    }

    /**
     * Logs the new value, the old value and the delta before applying it. For example, activeCount
     * 1 with delta -1 logs 0, 1 and -1. Each +1 in processQueue is paired with one -1 when the
     * task ends.
     */
    public final void adjustActive(final int delta) {
        log(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + (this.activeCount + delta) + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + this.activeCount + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + delta);
        this.activeCount += delta;
    }

    /**
     * An empty path, a missing file or a directory is reported to the listener as state 5 without
     * locking or queuing anything. The listener must therefore be non-null.
     */
    public final void enqueue(final String url, final String filePath, final ProgressUpdater listener) {
        if (TextUtils.isEmpty(filePath)) {
            final String content = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            log(content);
            listener.updateStatus(5, content);
            return;
        }
        final File file = new File(filePath);
        if (!file.exists() || file.isDirectory()) {
            final String message = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            log(message);
            listener.updateStatus(5, message);
            return;
        }
        // Pending tasks are checked before running ones. On a hit, the caller's listener gets the
        // existing task's current state code and no new task is made. For example, enqueuing a
        // path whose upload is running reports 2.
        this.lock.writeLock().lock();
        UploadTask task = (UploadTask) this.pendingByPath.get(filePath);
        if (task == null) {
            task = (UploadTask) this.runningByPath.get(filePath);
        }
        if (task != null) {
            this.lock.writeLock().unlock();
            listener.updateStatus(task.progress, null);
            log(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + filePath);
            return;
        }
        // New tasks get mode 1, so processQueue sends them as a PUT of the raw file. setState(1)
        // notifies the listener while the lock is still held, and processQueue runs only after it
        // is released.
        final UploadTask value = new UploadTask(url, filePath, listener);
        value.mode = 1;
        this.pendingTasks.add(value);
        this.pendingByPath.put(filePath, value);
        value.setState(1);
        this.lock.writeLock().unlock();
        this.processQueue();
    }

    /**
     * Starts at most one task per call. Repeated calls from enqueue and UploadCallback keep the
     * queue moving.
     */
    public final void processQueue() {
        this.lock.writeLock().lock();
        // With maxConcurrent at 1, a call made while an upload runs finds activeCount at 1 and
        // only releases the lock.
        if (this.activeCount < this.maxConcurrent && this.pendingTasks.size() > 0) {
            // activeCount is raised and the task moved to running before unlocking, so a
            // concurrent call cannot start the same task.
            this.adjustActive(1);
            final UploadTask task = (UploadTask) this.pendingTasks.get(0);
            this.pendingTasks.remove(task);
            this.pendingByPath.remove(task.filePath);
            this.runningTasks.add(task);
            this.runningByPath.put(task.filePath, task);
            // The lock is dropped before the file-backed body and request are built.
            this.lock.writeLock().unlock();
            Request build = null;
            // Mode 1 sends the file as a single body with a decoded media type. It is wrapped in
            // ProgressRequestBody, with a d0_2 instance as the progress listener.
            if (task.mode == 1) {
                final String mediaTypeName = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                final MediaType mediaType = MediaType.Companion.get(mediaTypeName);
                final ProgressRequestBody body = new ProgressRequestBody(RequestBody.create(new File(task.filePath), mediaType), new d0_2(this, task, 6));
                Request.Builder builder;
                if (task.mode == 1) {
                    builder = new Request.Builder();
                    builder.url(task.url);
                    builder.method("PUT", body);
                }
                else {
                    builder = new Request.Builder();
                    builder.url(task.url);
                    builder.post(body);
                }
                // A single fixed header is added to the request.
                builder.addHeader(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                build = builder.build();
            }
            else {
                // Other modes build a multipart form. An empty or null filePath leaves build as
                // null.
                if (task.filePath != null && !task.filePath.isEmpty()) {
                    final String[] split = task.filePath.split(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    // The suffix is the last element of the split path when the split gives at
                    // least two parts, and a decoded default otherwise. For example, a three-part
                    // split uses the third part.
                    final String boundary = AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + ((split.length >= 2) ? split[split.length - 1] : AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                    final MultipartBody.Builder type = new MultipartBody.Builder();
                    type.setType(MultipartBody.FORM);
                    String filename;
                    // The form field name comes from fileName when set. The part's file name comes
                    // from md5 when set, and otherwise is the current millis followed by the
                    // suffix.
                    if (task.fileName != null && !task.fileName.isEmpty()) {
                        filename = task.fileName;
                    }
                    else {
                        filename = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    }
                    String filename2;
                    if (task.md5 != null && !task.md5.isEmpty()) {
                        filename2 = task.md5;
                    }
                    else {
                        filename2 = System.currentTimeMillis() + boundary;
                    }
                    String contentType;
                    // A non-empty checksum is used as the part's media type string. Otherwise a
                    // decoded default is used.
                    if (task.checksum != null && !task.checksum.isEmpty()) {
                        contentType = task.checksum;
                    }
                    else {
                        contentType = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    }
                    final MediaType partType = MediaType.Companion.get(contentType);
                    if (partType != null) {
                        type.addFormDataPart(filename, filename2, RequestBody.create(new File(task.filePath), partType));
                        type.build();
                        // This body is wrapped in ProgressRequestBody, with CallbackAdapter as its
                        // progress listener.
                        final ProgressRequestBody body = new ProgressRequestBody(type.build(), new CallbackAdapter(this, task, 7));
                        Request.Builder builder2;
                        if (task.mode == 1) {
                            builder2 = new Request.Builder();
                            builder2.url(task.url);
                            builder2.method("PUT", body);
                        }
                        else {
                            builder2 = new Request.Builder();
                            builder2.url(task.url);
                            builder2.post(body);
                        }
                        builder2.addHeader(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                        build = builder2.build();
                    }
                }
            }
            // When no request was built, the task is marked failed and its active slot is returned
            // without any call being made.
            if (build == null) {
                AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                task.setState(5);
                this.adjustActive(-1);
            }
            else {
                // The call is stored on the task so that setState with 4 or 5 can cancel it. State
                // 2 is set after the call is enqueued.
                task.call = this.httpClient.newCall(build);
                task.call.enqueue(new UploadCallback(this, task));
                task.setState(2);
            }
        }
        else {
            // There is no free slot or no pending task, so the lock is simply released.
            this.lock.writeLock().unlock();
        }
    }
}
