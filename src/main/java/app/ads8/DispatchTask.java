package app.ads8;

import android.app.Activity;
import android.view.View;


import app.deeplink.AnalyticsManager;
import async.Callback;
import async.ValueCallback;
import kotlin.collections.ArraysKt;
import app.model.Offer;
import events.RetryStore;
import app.ad.ConfigKey;
import app.ads7.Dispatcher;
import app.ui.AdDialog2;
import app.ui.BannerLayout;
import app.ui.NativeAdLoader;

import java.util.List;
import java.util.Map;


public final class DispatchTask implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public DispatchTask(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                {
                    final StateMachine machine = (StateMachine) first;
                    final ConfigKey key = (ConfigKey) second;
                    machine.getClass();
                    if (key.matchesDefault()) {
                        machine.applyDefault();
                    } else {
                        machine.applyCustom();
                    }
                    break;
                }
            case 1:
                {
                    final FileDownloadCallback callback = (FileDownloadCallback) first;
                    final Session session = (Session) second;
                    callback.owner.updateCount(-1);
                    callback.owner.sessionsById.remove(session.sessionId);
                    callback.owner.sessions.remove(session);
                    callback.owner.refresh();
                    break;
                }
            case 13:
                {
                    final Integer code = (Integer) first;
                    final List processedEvents = (List) second;
                    // Re-queue events for retryable codes, give up after five attempts
                    if (!ArraysKt.contains(RetryStore.skipCodes, code) && ArraysKt.contains(RetryStore.retryCodes, code)) {
                        if (RetryStore.retryCount >= 5) {
                            RetryStore.pending().clear();
                            RetryStore.retryCount = 0;
                        } else {
                            RetryStore.pending().addAll(0, processedEvents);
                            RetryStore.retryCount++;
                        }
                    }
                    break;
                }
            case 17:
                {
                    final Callback callback = (Callback) first;
                    final Object value = second;
                    ((ValueCallback) callback).deliver(value);
                    break;
                }
            case 18:
                {
                    final AnalyticsManager manager = (AnalyticsManager) first;
                    final Map<String, Object> params = (Map<String, Object>) second;
                    manager.targetRef.get().onEvent(params);
                    break;
                }
            case 19:
                {
                    final Dispatcher dispatcher = (Dispatcher) first;
                    final List<Offer> offers = (List<Offer>) second;
                    if (dispatcher.listener != null) {
                        for (Offer offer : offers) {
                            dispatcher.listener.onOffer(offer);
                        }
                    }
                    break;
                }
            default:
                {
                    final NativeAdLoader.NativeAdListener2 adListener = (NativeAdLoader.NativeAdListener2) first;
                    final View view = (View) second;
                    BannerLayout layout = ((AdDialog2) adListener.outer.callback).bannerView;
                    if (view == null) {
                        layout.getClass();
                    } else {
                        layout.bottomView.attach(view);
                    }
                    break;
                }
        }
    }
}
