/*
 * Holds one upload's URL, file path, optional multipart fields, mode, OkHttp call and current
 * state code. The codes seen are 1 queued, 2 started, 4 succeeded and 5 failed. setState stores
 * the code, logs it with the path, cancels the call on 4 or 5, and passes the code to the
 * listener.
 */
package app.upload;

import app.ads8.ProgressUpdater;
import app.crypto.AppUtils;
import app.log.AppLogger;

public final class UploadTask {
    public String fileName;
    public String filePath;
    public String md5;
    public String checksum;
    public ProgressUpdater listener;
    public okhttp3.Call call;
    /**
     * Holds the last state code rather than a percentage. enqueue reports it to callers who ask
     * for the same path again.
     */
    public int progress;
    /**
     * Defaults to 0. UploadManager builds a raw-file PUT for mode 1 and a multipart form
     * otherwise.
     */
    public int mode;
    public String url;

    public UploadTask(final String url, final String filePath, final ProgressUpdater listener) {
        this.url = url;
        this.filePath = filePath;
        this.fileName = "";
        this.md5 = "";
        this.checksum = "";
        this.listener = listener;
        this.progress = 0;
        this.mode = 0;
    }

    public final void setState(final int status) {
        this.progress = status;

        final StringBuilder append = new StringBuilder();
        android.support.v4.media.d_2.w(new byte[]{}, new byte[]{}, append, status);
        AppLogger.debug(append.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(this.filePath).toString(), false);
        if (status == 2) {
            int defaultState = DownloadConstants.DEFAULT_STATE;
            System.currentTimeMillis();
        }
        else if (status == 4 || status == 5) {
            // On 4 or 5, a call that is not already cancelled is cancelled and cleared. This also
            // happens from UploadCallback after the call has finished.
            if (this.call != null && !this.call.isCanceled()) {
                call.cancel();
                call = null;
            }
        }
        final int defaultState2 = DownloadConstants.DEFAULT_STATE;
        System.currentTimeMillis();

        // A null listener is allowed. Otherwise it receives the stored code with a null message.
        if (this.listener != null) {
            ((ProgressUpdater) this.listener).updateStatus(this.progress, null);
        }
    }
}
