/*
 * One Runnable type that carries several unrelated deferred jobs, chosen by kind, and casts its
 * three untyped slots to the types that kind expects. Kind 0 notifies task listeners with code 2,
 * 8 resets a media source controller and applies a new format, 9 submits a list to an adapter's
 * differ, and 11 delivers a result event. Any other kind does nothing. Each caller must pass
 * arguments in the order its kind reads them, or the casts throw ClassCastException.
 */
package app.dispatch;

import android.app.Activity;
import android.os.Handler;


import java.util.List;


import app.callback.EventSink;
import app.di.AppHelper;
import app.media.MediaSourceController;
import app.media.format.VideoFormat;
import app.media.select.SelectionCallback;
import app.media.util.PlatformInfo;
import app.model.Offer;
import app.model2.TaskKey;
import app.result.ResultDispatcher;
import app.result.event.ResultEvent;
import app.result.event.ResultListener;
import app.result.host.ListenerHost;
import app.video.coroutines.DiffFragmentAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * kind comes last in the constructor but is checked first in run.
     */
    public DispatchRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        Offer pendingTask;
        switch (kind) {
            case 0:
                EventSink sink = (EventSink) this.first;
                pendingTask = (Offer) this.second;
                String name = (String) this.third;
                // Throws a NullPointerException for a null offer before the listeners are
                // notified.
                pendingTask.getClass();
                AppHelper.notifyTaskListeners(sink, TaskKey.fromTask(pendingTask), name, 2);
                return;
            case 8:
                MediaSourceController.MediaSourceTask task = (MediaSourceController.MediaSourceTask) this.first;
                VideoFormat quality = (VideoFormat) this.second;
                SelectionCallback callback = (SelectionCallback) this.third;
                MediaSourceController sourceController = task.controller;
                int apiLevel = PlatformInfo.apiLevel;
                // The controller is reset first and only then given the chosen format and
                // selection callback.
                sourceController.reset();
                task.controller.update(quality, callback);
                return;
            case 9:
                DiffFragmentAdapter adapter = (DiffFragmentAdapter) this.first;
                List newList = (List) this.second;
                Runnable commitCallback = (Runnable) this.third;
                Handler handler = DiffFragmentAdapter.mainHandler;
                // Throws a NullPointerException if the adapter slot is null, before submitList is
                // reached.
                Intrinsics.checkNotNullParameter(adapter, "");
                // commitCallback is passed through unchanged to the differ's submitList.
                adapter.differ.submitList(newList, commitCallback);
                return;
            case 11:
                ResultDispatcher controller = (ResultDispatcher) this.first;
                ResultEvent activity = (ResultEvent) this.second;
                Activity act = (Activity) this.third;
                // If the host's listener throws, controller.host is cleared, so later deliveries
                // through this controller skip that listener.
                try {
                    ListenerHost delegate = controller.host;
                    if (delegate != null) {
                        ResultListener e = delegate.listener;
                        if (e != null) {
                            e.onResult(activity);
                        }
                    }
                } catch (Exception e) {
                    controller.host = null;
                }
                // The activity also gets the event if it implements ResultListener, unless it is
                // the same object as the host's listener, which would then receive it twice. After
                // an exception has cleared host, e is null and the activity always receives the
                // event.
                if (act instanceof ResultListener) {
                    ListenerHost delegate = controller.host;
                    ResultListener e = delegate != null ? delegate.listener : null;
                    if (!Intrinsics.areEqual(act, e)) {
                        ((ResultListener) act).onResult(activity);
                    }
                }
                return;
        }
    }
}
