/*
 * Bundles a target, an argument and a kind code into one Runnable, so that many unrelated deferred
 * actions can share a single class. run() switches on kind, casts target and argument to the types
 * that case expects, and performs that one action. Callers must pair each kind with matching
 * object types, because a mismatch only fails with ClassCastException when run() executes. Any
 * kind without its own case, such as 2 or 18, falls to the default branch, which treats target as
 * a SyncLock and argument as a Runnable.
 */
package app.ads4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;


import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;
import com.google.android.gms.tasks.TaskCompletionSource;

import reporting.ExceptionReporter;
import app.event.AdEvent;
import media.util.Build2;
import input.EditTextWatcher;
import codeless.CodelessManager;
import scheduling.IndexingTimer;
import media.source.MediaSource;
import media.period.MediaPeriod;
import media.player.Player;
import media.player.PlayerSink;
import v4.Timeline;
import media.video.VideoRenderer;
import app.crash.PollfishListeners;
import network.RequestCallback2;
import network.RequestExecutor;
import app.identifier.AdvertisingIdClient2;
import analytics.device.ContextInitializer;
import analytics.device.ResultSuccessListener;
import analytics.device.ParamMap;
import app.device.DeviceInfo2;
import app.log.JsonPayload;
import app.log.AppLogger;
import app.config2.LrReporter;
import app.config.ConfigStore;
import app.model.Offer;
import app.store.EventRecordStore;
import app.ads7.Dispatcher;
import app.ads7.SyncController;
import app.callback.ListCallback;
import sync.SyncLock;
import app.ui.SdkHelper;
import app.crypto.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch.RequestDispatcher;
import push.AsyncTask2;
import ads.AdResponse;
import ads.BannerListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public final class TaskRunnable implements Runnable {
    public final Object target;
    public final Object argument;
    /**
     * The only input that decides how target and argument are cast. All three fields are final, so
     * an instance always performs the same action.
     */
    public final int kind;

    public TaskRunnable(final Object target, final Object argument, final int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final List list = (List)this.target;
                final AdResponse adResponse = (AdResponse)this.argument;
                final Iterator<BannerListener> iterator = (Iterator<BannerListener>)list.iterator();
                while (iterator.hasNext()) {
                    // Case 0 calls onAdCollapsed on each BannerListener in the target list, in
                    // list order.
                    iterator.next().onAdCollapsed(adResponse);
                }
                return;
            }
            case 1: {
                final RequestDispatcher.ResultCallback resultCallback = (RequestDispatcher.ResultCallback)this.target;
                final AdEvent adEvent = (AdEvent)this.argument;
                // Case 1 forwards the event as an error to the target held by the ResultCallback.
                resultCallback.target.onError(adEvent);
                return;
            }
            case 4: {
                final AsyncTask2 task = (AsyncTask2)this.target;
                final TaskCompletionSource completionSource = (TaskCompletionSource)this.argument;
                // Throws NullPointerException when task is null, before compute is reached.
                task.getClass();
                try {
                    // The computed value or the thrown Exception completes the
                    // TaskCompletionSource. An Error is not caught, so it leaves the source
                    // incomplete.
                    completionSource.setResult(task.compute());
                }
                catch (Exception ex) {
                    completionSource.setException(ex);
                }
                return;
            }
            // Case 11 passes the StartError argument to the Chartboost StartCallback target.
            case 11: {
                ((StartCallback) this.target).onStartCompleted((StartError) this.argument);
                return;
            }
            case 12: {
                final View view = (View)this.target;
                final EditTextWatcher editTextWatcher = (EditTextWatcher)this.argument;
                final HashMap registry = EditTextWatcher.registry;
                // Returns without doing anything once ExceptionReporter has disabled
                // EditTextWatcher.
                if (ExceptionReporter.isDisabled(EditTextWatcher.class)) {
                    return;
                }
                try {
                    Intrinsics.checkNotNull(view, "");
                    Intrinsics.checkNotNull(editTextWatcher, "");
                    // Only EditText views are watched. Other views pass the null checks and are
                    // ignored.
                    if (view instanceof EditText) {
                        editTextWatcher.watchView(view);
                    }
                }
                catch (Throwable t) {
                    // A failure, including a null view or watcher, goes to ExceptionReporter
                    // instead of propagating.
                    ExceptionReporter.report(EditTextWatcher.class, t);
                }
                return;
            }
            case 13: {
                final CodelessManager codelessManager = (CodelessManager)this.target;
                final TimerTask timerTask = (TimerTask)this.argument;
                final String tag = CodelessManager.TAG;
                if (ExceptionReporter.isDisabled(CodelessManager.class)) {
                    return;
                }
                try {
                    Intrinsics.checkNotNull(codelessManager, "");
                    Intrinsics.checkNotNull(timerTask, "$indexingTask");
                    try {
                        final Timer mTimer = codelessManager.timer;
                        if (mTimer != null) {
                            // A cancelled java.util.Timer cannot schedule again, so a fresh
                            // IndexingTimer replaces it.
                            mTimer.cancel();
                        }
                        codelessManager.indexingTask = null;
                        final IndexingTimer timer = new IndexingTimer("\u200bcom.facebook.appevents.codeless.ViewIndexer");
                        // The first run is immediate and later runs follow every 1000 ms. A
                        // TimerTask that was scheduled before throws IllegalStateException, which
                        // is logged below.
                        timer.scheduleAtFixedRate(timerTask, 0L, 1000L);
                        codelessManager.timer = timer;
                    }
                    catch (Exception ex2) {
                        Log.e(CodelessManager.TAG, "Error scheduling indexing job", (Throwable)ex2);
                    }
                }
                catch (Throwable t) {
                    ExceptionReporter.report(CodelessManager.class, t);
                }
                return;
            }
            case 14: {
                final MediaSource.MediaSourceTask mediaSourceTask = (MediaSource.MediaSourceTask)this.target;
                final MediaPeriod mediaPeriod = (MediaPeriod)this.argument;
                final MediaSource source = mediaSourceTask.source;
                final int sdkVersion = Build2.sdkVersion;
                // Case 14 hands the MediaPeriod to the source that owns the task.
                source.handlePeriod(mediaPeriod);
                return;
            }
            case 15: {
                final Player player = (Player)this.target;
                // player.timeline takes the new timeline only while initialTimeline is null.
                // Otherwise it becomes an UnsetTimeline, while durationUs still comes from the new
                // timeline.
                final Timeline timeline = (Timeline)this.argument;
                // -9223372036854775807L marks an unset time
                player.timeline = ((player.initialTimeline == null) ? timeline : new Timeline.UnsetTimeline(-9223372036854775807L));
                player.durationUs = timeline.getDurationUs();
                boolean isLive = false;
                // Worked example: with sourceLoaded false and an unset duration, isLive is true
                // and playbackState becomes 7. With any known duration it becomes 1.
                if (!player.sourceLoaded && timeline.getDurationUs() == -9223372036854775807L) {
                    isLive = true;
                }
                player.isLive = isLive;
                player.playbackState = (isLive ? 7 : 1);
                final Player.PlayerListener listener = player.listener;
                final long durationUs = player.durationUs;
                final boolean seekable = timeline.isSeekable();
                // The listener must be a PlayerSink, or the cast below throws. It receives the
                // duration, the seekability and the live flag.
                final boolean isLive2 = player.isLive;
                ((PlayerSink)listener).updateTimeline(durationUs, seekable, isLive2);
                // Initializes the player only on the first timeline that arrives before
                // initialization.
                if (!player.initialized) {
                    player.initialize();
                }
                return;
            }
            case 16: {
                final VideoRenderer videoRenderer = (VideoRenderer)this.target;
                final SurfaceTexture surfaceTexture2 = (SurfaceTexture)this.argument;
                final SurfaceTexture surfaceTexture = videoRenderer.surfaceTexture;
                final Surface surface = videoRenderer.surface;
                // A new Surface is built on the new texture and published before the old pair is
                // released. This keeps listeners from being left holding a released surface.
                final Surface surface2 = new Surface(surfaceTexture2);
                videoRenderer.surfaceTexture = surfaceTexture2;
                videoRenderer.surface = surface2;
                final Iterator<VideoRenderer.VideoSurfaceListener> iterator2 = videoRenderer.listeners.iterator();
                while (iterator2.hasNext()) {
                    iterator2.next().onSurfaceChanged(surface2);
                }
                // The old texture and surface are null on the first call, so release is skipped.
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                return;
            }
            case 17: {
                final Context context = (Context)this.target;
                final Intent intent = (Intent)this.argument;
                Intrinsics.checkNotNull(context, "$context");
                Intrinsics.checkNotNull(intent, "$intent");
                // Outside an Activity context, Android requires the intent to carry
                // FLAG_ACTIVITY_NEW_TASK.
                context.startActivity(intent);
                return;
            }
            case 19: {
                final RequestExecutor.ResultHandler handler = (RequestExecutor.ResultHandler)this.target;
                final Exception error = (Exception)this.argument;
                final RequestCallback2 callback = handler.callback;
                // When no callback is set, the error is dropped.
                if (callback != null) {
                    callback.onError(error);
                }
                return;
            }
            case 20: {
                final Context context2 = (Context)this.target;
                final AdvertisingIdClient2.IdCallback idCallback = (AdvertisingIdClient2.IdCallback)this.argument;
                final String tag = DeviceInfo2.tag;
                // Queries the advertising id for the target context. A null result is treated
                // below as an empty id.
                final AdvertisingIdClient2.IdInfo idInfo = AdvertisingIdClient2.fetchIdInfo(context2);
                if (idCallback != null) {
                    String id;
                    if (idInfo != null) {
                        id = idInfo.id;
                    }
                    else {
                        id = "";
                    }
                    // Throws ClassCastException unless the callback is a ResultSuccessListener.
                    final ResultSuccessListener resultSuccessListener = (ResultSuccessListener)idCallback;
                    final String message = resultSuccessListener.id;
                    // Acts only on a non-empty id that differs from the listener's stored id, so
                    // an empty or unchanged id sends nothing.
                    if (!TextUtils.isEmpty((CharSequence)id) && !id.equals(message)) {
                        Log.d(ContextInitializer.tag, AppUtils.xorDecrypt(new byte[0], new byte[0]) + id);
                        final String jsonString = JsonPayload.toJsonString(new ParamMap(id));
                        final String xorDecrypt = AppUtils.xorDecrypt(new byte[0], new byte[0]);
                        // Sends the new id, wrapped as JSON, through LrReporter.
                        LrReporter.send(null, JsonPayload.buildSimplePayload(xorDecrypt, jsonString));
                        final String groupName = ConfigStore.groupName;
                        // Stores the id and the value 2 through putIfChanged, under keys returned
                        // by AppUtils.xorDecrypt.
                        ConfigStore.InstanceHolder.instance.putIfChanged(id, AppUtils.xorDecrypt(new byte[0], new byte[0]));
                        final ConfigStore instance = ConfigStore.InstanceHolder.instance;
                        final String s = AppUtils.xorDecrypt(new byte[0], new byte[0]);
                        instance.putIfChanged(2, s);
                        ConfigStore.InstanceHolder.instance.putIfChanged(id, AppUtils.xorDecrypt(new byte[0], new byte[0]));
                    }
                }
                return;
            }
            case 21: {
                final Dispatcher dispatcher = (Dispatcher)this.target;
                final Offer offer = (Offer)this.argument;
                final EventRecordStore sink = dispatcher.sink;
                // Without a sink, the offer is not saved.
                if (sink != null) {
                    sink.saveRecord(offer);
                }
                return;
            }
            case 22: {
                final List list2 = (List)this.target;
                final ListCallback listCallback = (ListCallback)this.argument;
                final String tag2 = SyncController.TAG;
                // Logs the list size and then delivers the list with the flag true.
                AppLogger.debug(AppUtils.xorDecrypt(new byte[0], new byte[0]) + list2.size() + AppUtils.xorDecrypt(new byte[0], new byte[0]) + "true", false);
                listCallback.onLoaded(list2, true);
                return;
            }
            default: {
                // Handles every kind that has no case above.
                final SyncLock syncLock = (SyncLock)this.target;
                final Runnable runnable = (Runnable)this.argument;
                final String tag3 = SyncLock.tag;
                syncLock.getClass();
                try {
                    // Any Throwable from the runnable is logged with its message and not rethrown.
                    runnable.run();
                }
                catch (Throwable t) {
                    SdkHelper.logDetail(SyncLock.tag, AppUtils.xorDecrypt(new byte[0], new byte[0]) + t.getMessage());
                }
                finally {
                    // Releases the lock whether the runnable finishes or throws, so the lock is
                    // not left held.
                    syncLock.release();
                }
                return;
            }
        }
    }
}
