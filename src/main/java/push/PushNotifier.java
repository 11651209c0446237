/*
 * Builds and posts a notification from the values in an IntentChecker, optionally with a picture
 * taken from a URL. showNotification returns early when a config flag is set. Otherwise it turns
 * the configured image URL into an HttpClientHolder, submits a TaskRunnable for it to the
 * executor, and builds the notification through CleanProgress.buildNotification while that task
 * runs. It then waits up to 15 seconds for the bitmap. If it arrives, the bitmap becomes both the
 * large icon and the big picture; on any failure the notification is posted without it, using the
 * built tag and id 0.
 */
package push;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import app.ads4.TaskRunnable;
import app.crypto.AppUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import v2.TaskExecutors;

public final class PushNotifier {
    /**
     * The constructor assigns a TaskExecutors.TaskExecutorService here, so that type must be an
     * ExecutorService.
     */
    public final ExecutorService executor;
    public final Context         context;
    public final IntentChecker      config;

    public PushNotifier(Context context, IntentChecker config, TaskExecutors.TaskExecutorService executor) {
        this.executor = executor;
        this.context = context;
        this.config = config;
    }

    public void showNotification() {
        if (config.getBoolean(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}))) {
            return;
        }
        // A missing or empty URL leaves image null, and so does a malformed one after it is
        // logged; in both cases no task is submitted and no picture is added.
        final String imageUrl = config.getString(AppUtils.xorDecrypt(new byte[]{},new byte[]{}));
        HttpClientHolder image = null;
        if (!TextUtils.isEmpty (imageUrl)) {
            try {
                image = new HttpClientHolder (new URL (imageUrl));
            } catch (MalformedURLException e) {
                Log.w (AppUtils.xorDecrypt(new byte[]{},
                        new byte[]{}), AppUtils.xorDecrypt(new byte[]{},
                        new byte[]{}) + imageUrl);
            }
        }
        HttpClientHolder bitmap = image;
        if (bitmap != null) {
            // Start loading the image in the background
            TaskCompletionSource<Bitmap> source = new TaskCompletionSource<> ();
            // The future and the task are stored on the holder before the notification is built,
            // so the image work overlaps the builder work. The task of source is what the wait
            // below blocks on.
            bitmap.future = executor.submit (new TaskRunnable (bitmap, source, 4));
            bitmap.task = source.getTask ();
        }
        final CleanProgress.LinkCallback notificationParams = CleanProgress.buildNotification (context, config);
        final NotificationCompat.Builder builder = notificationParams.builder;
        if (bitmap != null) {
            try {
                // Blocks the calling thread for at most 15 seconds. checkNotNull throws if the
                // holder's task was never set.
                Bitmap result = Tasks.await (Preconditions.checkNotNull (bitmap.task), 15, TimeUnit.SECONDS);
                builder.setLargeIcon (result);
                builder.setStyle (new NotificationCompat.BigPictureStyle ()
                        .bigPicture (result)
                        .bigLargeIcon (null));
            } catch (ExecutionException e) {
                // Only the cause is logged here. Unlike the other two failure paths, this one does
                // not close the holder.
                Log.w (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}),
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) + e.getCause ());
            } catch (InterruptedException e) {
                Log.w (AppUtils.xorDecrypt(new byte[]{},
                        new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                // The holder is closed and the interrupt flag is set again, so callers further up
                // still see the interruption. The notification is still posted after this.
                bitmap.close ();
                Thread.currentThread ().interrupt ();
            } catch (TimeoutException e) {
                Log.w (AppUtils.xorDecrypt(new byte[]{},
                        new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                // On timeout the holder is closed, and posting goes on without the image.
                bitmap.close ();
            }
        }
        if (Log.isLoggable (AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), Log.DEBUG)) {
            Log.d (AppUtils.xorDecrypt(new byte[]{},
                    new byte[]{}), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        }
        ((NotificationManager) context.getSystemService (AppUtils.xorDecrypt(new byte[]{}, new byte[]{})))
                .notify (notificationParams.tag, 0, notificationParams.builder.build ());
    }
}
