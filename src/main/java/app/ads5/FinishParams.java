/*
 * Parameter map with the task id and one value, the result path from runTask, used to build the
 * finish report payload.
 */
package app.ads5;

import app.crypto.AppUtils;

import java.util.HashMap;

public final class FinishParams extends HashMap<String, Object> {
    public FinishParams(DownloadTask task, String extra) {
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), task.taskId);
        put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), extra);
    }
}
