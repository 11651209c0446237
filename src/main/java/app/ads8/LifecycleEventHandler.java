/*
 * Turns three lifecycle events into state changes. Events 18 and 13 set AdStateHolder to 2 and
 * WebViewManager to 3 or 2, and while the listener is alive they run a HostStateTask with 1 or 2
 * on WorkExecutors. Event 14 sets both to 1 and starts no task. Each case logs the parameters,
 * tracks an analytics event and finally re-fires the same code through EventDispatcher2; other
 * codes do nothing.
 */
package app.ads8;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.ads.AdListener;
import app.analytics.Analytics;
import app.context.WorkExecutors;
import app.crypto.AppUtils;
import app.log.AppLogger;

public final class LifecycleEventHandler implements EventListener {

    public WeakReference<AdListener> listenerRef;

    public LifecycleEventHandler(AdListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleEvent(int eventType, Map<String, Object> params) {
        switch (eventType) {
            case 18:
                AppLogger.debugWithPrefix("",
                        AppUtils.xorDecrypt(new byte[]{},
                                new byte[]{}) + params, false);
                Analytics.track(
                        AppUtils.xorDecrypt(new byte[]{},
                                new byte[]{}), "");

                AdStateHolder.setState(2);
                WebViewManager.getInstance().onStateChanged(3);

                // The listener is checked only here; the task runs later on an executor and
                // receives this handler, not the listener.
                if (listenerRef.get() != null) {
                    WorkExecutors.execute(
                            new HostStateTask(this, 1));
                }
                EventDispatcher2.fireEvent(18);
                break;

            case 14:
                AppLogger.debugWithPrefix("",
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) +
                                params, false);
                Analytics.track(
                        AppUtils.xorDecrypt(new byte[]{},
                                new byte[]{}), "");
                AdStateHolder.setState(1);
                WebViewManager.getInstance().onStateChanged(1);
                EventDispatcher2.fireEvent(14);
                break;
            case 13:
                AppLogger.debugWithPrefix("",
                        AppUtils.xorDecrypt(new byte[]{}, new byte[]{}) +
                                params, false);
                Analytics.track(
                        AppUtils.xorDecrypt(new byte[]{},
                                new byte[]{}), "");
                AdStateHolder.setState(2);
                WebViewManager.getInstance().onStateChanged(2);

                if (listenerRef.get() != null) {
                    WorkExecutors.execute(
                            new HostStateTask(
                                    this, 2));
                }
                EventDispatcher2.fireEvent(13);
                break;
        }
    }

}
