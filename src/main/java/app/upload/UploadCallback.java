/*
 * Finishes one upload once OkHttp reports the outcome. The task is set to state 4 on success or 5
 * on failure, and the reason is logged. Under the manager's write lock it decrements activeCount
 * and removes the task from runningTasks and runningByPath. After the lock is released it calls
 * processQueue, so the next pending upload can start.
 */
package app.upload;

import androidx.annotation.NonNull;

import java.io.IOException;

import app.crypto.AppUtils;

import org.json.JSONObject;

import okhttp3.Response;

public final class UploadCallback implements okhttp3.Callback {
    public final UploadManager manager;
    public final UploadTask task;

    public UploadCallback(final UploadManager manager, final UploadTask task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void onFailure(@NonNull final okhttp3.Call call, @NonNull final IOException e) {
        // State change and bookkeeping run under the write lock, so enqueue and processQueue see a
        // consistent set of running tasks.
        this.manager.lock.writeLock().lock();
        final String msg = e.getMessage();
        this.task.setState(5);
        this.manager.log(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + this.task.filePath + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + msg);
        this.manager.adjustActive(-1);
        this.manager.runningByPath.remove(this.task.filePath);
        this.manager.runningTasks.remove(this.task);
        this.manager.lock.writeLock().unlock();
        this.manager.processQueue();
    }

    @Override
    public void onResponse(@NonNull final okhttp3.Call call, @NonNull final Response response) {
        this.manager.lock.writeLock().lock();
        UploadTask task = this.task;
        // Each "break handled" marks success and skips the failure marking at the end of the
        // block. Every path then falls through to the shared cleanup.
        handled:
        if (task != null) {
            String message;
            if (response.body() == null) {
                message = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            }
            else {
                // A body that is null counts as failure even on 200. For a mode 1 task (every task
                // from enqueue), a 200 with a body counts as success without the body being read.
                if (task.mode == 1 && response.code() == 200) {
                    task.setState(4);
                    break handled;
                }
                try {
                    // Reads the whole body. Any read or JSON parse exception becomes a failure
                    // message that includes the exception text.
                    final String string = response.body().string();
                    UploadManager.log(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + task.filePath + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + string);
                    if (string.isEmpty()) {
                        message = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
                    }
                    else {
                        final JSONObject object = new JSONObject(string);
                        // A missing integer field reads as -1. Success needs the value 0 and the
                        // nested object to be present. For example, a body with 0 but no nested
                        // object falls through to failure, with 0 and the raw body in the message.
                        final int optInt = object.optInt(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), -1);
                        if (optInt == 0) {
                            final JSONObject optJSONObject = object.optJSONObject(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                            if (optJSONObject != null) {
                                optJSONObject.optString(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                                task.setState(4);
                                break handled;
                            }
                        }
                        message = AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + optInt + AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + string;
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                    message = AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getMessage();
                }
            }
            task.setState(5);
            UploadManager.log(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + message);
        }
        // This cleanup runs on success and failure alike, so activeCount drops by exactly one per
        // finished call.
        this.manager.adjustActive(-1);
        this.manager.runningByPath.remove(this.task.filePath);
        this.manager.runningTasks.remove(this.task);
        this.manager.lock.writeLock().unlock();
        this.manager.processQueue();
    }
}
