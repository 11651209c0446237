/*
 * Deferred clean-up action that, when invoked, cancels one download through the download manager
 * taken from the container view's context and blanks the persisted current-download record, but
 * only while active downloads are reported for that context.
 */
package app.download;

import kotlin.Unit;

import android.content.Context;
import android.widget.FrameLayout;

import app.persist.PersistentManager;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearDownloadTask extends Lambda<Unit> implements Function0<Unit> {
    public final FrameLayout $container;
    public final long $downloadId;
    public final DownloaderImpl downloader;

    public ClearDownloadTask(DownloaderImpl downloader, FrameLayout frameLayout, long downloadId) {
        super(0);
        this.downloader = downloader;
        this.$container = frameLayout;
        this.$downloadId = downloadId;
    }

    @Override
    public Unit invoke() {
        DownloaderImpl downloader = this.downloader;
        Context context = this.$container.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "container.context");
        long downloadId = this.$downloadId;
        // Throws NullPointerException if no downloader was captured.
        Objects.requireNonNull(downloader);
        // With no active downloads both steps are skipped, so the persisted record is left as it
        // is.
        if (DownloaderImpl.hasActiveDownloads(context)) {
            DownloadCoroutinesKt.downloadManager(context).remove(downloadId);
            PersistentManager.InstanceHolder.instance.getPersistent(DownloadTag.class).putString("currentIdAndShareInfo", "");
        }
        return Unit.INSTANCE;
    }
}
