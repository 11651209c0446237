/*
 * Parameter map with the task id and the first key, passed to the payload builder for the start
 * report.
 */
package app.ads5;

import app.crypto.AppUtils;

import java.util.HashMap;

public final class StartParams extends HashMap<String, Object> {
    public StartParams(DownloadTask task, String key) {
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), task.taskId);
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), key);
    }
}
