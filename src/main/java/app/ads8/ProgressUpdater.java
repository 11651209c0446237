package app.ads8;

/** Told of an upload's (app.upload.UploadTask) status changes and byte progress. */
public interface ProgressUpdater {
    void updateStatus(int status, Object result);

    void updateProgress(long current, long total);
}
