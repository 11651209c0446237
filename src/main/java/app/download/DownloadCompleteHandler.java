/*
 * Observer for one download's result stream. It forwards each result to the progress handler while
 * the shared flag is set, and it stops forwarding and drops the id from the downloader's tracked
 * ids once the task finishes or fails. On a successful finish it makes the file visible to the
 * media scanner and triggers the downloader's resumed-progress display. The one-element flag array
 * is shared with the code that created this handler, so both see the same pending state.
 */
package app.download;

import kotlin.Result;
import kotlin.Unit;

import app.persist.PersistentManager;
import app.task.AppUtils;

import android.content.Context;
import android.media.MediaScannerConnection;

import download.DownloadTask;

import java.io.File;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DownloadCompleteHandler extends Lambda<Unit> implements Function1<Result<? extends DownloadTask>, Unit> {
    public final Context $context;
    public final boolean[] $flag;
    public final long $id;
    public final Function1<Result<DownloadTask>, Unit> $observer;
    public final DownloaderImpl downloader;

    public DownloadCompleteHandler(boolean[] flags, DownloadProgressHandler downloadProgressHandler, DownloaderImpl downloader, long id, Context context) {
        super(1);
        this.$flag = flags;
        this.$observer = (Function1<Result<DownloadTask>, Unit>) (Function1) downloadProgressHandler;
        this.downloader = downloader;
        this.$id = id;
        this.$context = context;
    }

    @Override
    public Unit invoke(Result<? extends DownloadTask> result) {
        DownloadTask downloadTask;
        Object value = app.coroutines.JavaBridges.unboxResult(result);
        // Forwarding reads the flag left by the previous call, so the final finished or failed
        // result still reaches the observer once before the flag turns false.
        if (this.$flag[0]) {
            this.$observer.invoke((Result<DownloadTask>) app.coroutines.JavaBridges.boxResult(value));
        }
        boolean[] flags = this.$flag;
        // keep observing while the task is neither finished (8) nor failed (16)
        boolean pending = false;
        // A failure result leaves pending false, so a failed stream is dropped as well.
        if (!(value instanceof Result.Failure)) {
            AppUtils.throwIfFailure(value);
            DownloadTask downloadTask2 = (DownloadTask) value;
            if (downloadTask2.status != 8) {
                AppUtils.throwIfFailure(value);
                if (downloadTask2.status != 16) {
                    pending = true;
                }
            }
        }
        flags[0] = pending;
        if (!this.$flag[0]) {
            this.downloader.downloadIds.remove(this.$id);
        }
        if (value instanceof Result.Failure) {
            downloadTask = null;
        } else {
            downloadTask = (DownloadTask) value;
        }
        if (downloadTask != null) {
            DownloaderImpl downloader = this.downloader;
            Context context = this.$context;
            // lastDownloadId holds a millisecond time here, and a second success within 2000 ms is
            // ignored; for example, last at 10000 and now 11500 gives 1500, so nothing is
            // rescanned.
            if (downloadTask.status == 8 && System.currentTimeMillis() - downloader.lastDownloadId >= 2000) {
                downloader.lastDownloadId = System.currentTimeMillis();
                String string = PersistentManager.InstanceHolder.instance.getPersistent(DownloadTag.class).getString("currentIdAndShareInfo", "");
                MediaScannerConnection.scanFile(context, new String[]{downloadTask.localPath}, new String[]{downloadTask.mime}, null);
                File file = new File(downloadTask.localPath);
                if (file.exists()) {
                    file.setLastModified(System.currentTimeMillis());
                }
                DownloaderImpl.showProgressWhenResumed(downloader, string);
            }
        }
        return Unit.INSTANCE;
    }
}
