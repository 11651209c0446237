/*
 * Progress observer for one download. Each successful result becomes a whole percentage pushed
 * into the progress ring of the given view, and a finished task schedules hiding of the view and
 * the success callback on the activity's lifecycle scope. A failure is logged, the persisted
 * current-download record is blanked and the progress view is detached from its parent, so the
 * download no longer shows as running.
 */
package app.download;

import kotlin.Result;
import kotlin.Unit;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.download.progress.DownloadProgressView;
import app.download.progress.ProgressRingView;
import app.persist.PersistentManager;
import download.DownloadTask;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DownloadProgressHandler extends Lambda<Unit> implements Function1<Result<? extends DownloadTask>, Unit> {
    public final FragmentActivity $activity;
    public final DownloadProgressView $createDownloadProgress;
    public final View $downloadProgress;
    public final Function0<Unit> $onSuccess;

    public DownloadProgressHandler(DownloadProgressView downloadProgressView, DownloadProgressView view, FragmentActivity fragmentActivity, Function0<Unit> function0) {
        super(1);
        this.$createDownloadProgress = downloadProgressView;
        this.$downloadProgress = view;
        this.$activity = fragmentActivity;
        this.$onSuccess = function0;
    }

    @Override
    public Unit invoke(Result<? extends DownloadTask> result) {
        DownloadTask downloadTask;
        Object value = app.coroutines.JavaBridges.unboxResult(result);
        if (value instanceof Result.Failure) {
            downloadTask = null;
        } else {
            downloadTask = (DownloadTask) value;
        }
        if (downloadTask != null) {
            DownloadProgressView downloadProgressView = this.$createDownloadProgress;
            View view = this.$downloadProgress;
            FragmentActivity fragmentActivity = this.$activity;
            Function0<Unit> function0 = this.$onSuccess;
            int total = downloadTask.totalBytes;
            int percent = 0;
            // A total of zero or less leaves the percentage at 0 and avoids dividing by zero. For
            // example, 512 of 2048 bytes gives 512*100/2048 = 25, and the float result is
            // truncated toward zero.
            if (total > 0) {
                percent = (int) ((((float) downloadTask.downloadedBytes) * 100.0f) / ((float) total));
            }
            // The value is stored on the view and copied to the lazily created ring, which is then
            // invalidated so that it redraws.
            downloadProgressView.progress = percent;
            ((ProgressRingView) downloadProgressView.progressViewLazy.getValue()).progress = downloadProgressView.progress;
            ((ProgressRingView) downloadProgressView.progressViewLazy.getValue()).invalidate();
            if (downloadTask.status == 8 && view != null) {
                // Launching on the lifecycle scope ties the hiding task to the activity, so the
                // task is cancelled if the activity is destroyed first.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragmentActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProgressHideTask(downloadTask, function0, view));
            }
        }
        // Success and failure are exclusive: a failure gives a null task above and a non-null
        // error here.
        Throwable error = (value instanceof Result.Failure ? ((Result.Failure) value).exception : null);
        if (error != null) {
            View progressView = this.$downloadProgress;
            Log.e("DownloaderImpl", "download error: ", error);
            PersistentManager.InstanceHolder.instance.getPersistent(DownloadTag.class).putString("currentIdAndShareInfo", "");
            if (progressView != null) {
                ViewParent parent = progressView.getParent();
                ViewGroup viewGroup = null;
                if (parent instanceof ViewGroup) {
                    viewGroup = (ViewGroup) parent;
                }
                if (viewGroup != null) {
                    viewGroup.removeView(progressView);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
