/*
 * Relays color-range changes from an ActionRouter to ad listeners and reports offer events to the
 * tracker. The constructor gives the router this instance's CallbackRelay. On each change it reads
 * the current listener and offer from atomic references and posts one DispatchTask2 of kind 0 per
 * receiver through ExecutorUtil, first for the direct listener and then for each AdCacheManager
 * listener.
 */
package app.dispatch;

import android.content.Context;

import app.callback.EventSink;
import app.core.ExecutorUtil;
import app.crypto.AppUtils;
import tracking.EventTracker;
import app.model.Offer;
import app.model2.TaskKey;
import app.util.EmptyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class AdTrackingManager {
    public final ActionRouter loader;

    public final AdTrackingManager.CallbackRelay callbackRelay = new AdTrackingManager.CallbackRelay();

    public static final class CallbackRelay implements ActionRouter.ChangeListener {
        /**
         * Both start null and are read on every change, so another thread can swap them between
         * events.
         */
        public final AtomicReference<EventSink> listenerRef = new AtomicReference<>(null);
        public final AtomicReference<Offer> adRef = new AtomicReference<>(null);

        @Override
        public final void onChange(ColorPalette color) {
            EventSink listener = listenerRef.get();
            Offer ad = adRef.get();

            if (listener != null) {
                 ExecutorUtil.execute(new DispatchTask2(listener, ad, color, 0));
            }

            final AdCacheManager centralManager = AdCacheManager.getInstance();
            ArrayList<EventSink> flowListeners = centralManager.memoryCache.getListeners();

            if(EmptyUtils.isEmptyCollection(flowListeners))return;
            for ( EventSink flowListener : flowListeners) {
            // The offer is read again for each listener, so if adRef changes mid-loop, listeners
            // can receive different offers.
            Offer ad2 = adRef.get();
                if(flowListener==null)continue;
                ExecutorUtil.execute(new DispatchTask2(flowListener, ad2, color, 0));
            }
        }
    }

    public static void reportEvent(Offer ad) {
        // Keys come from AppUtils.xorDecrypt; the values are the task key built from the offer and
        // its tracking URL.
        final var params = new HashMap<String, Object>() {{
            put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), TaskKey.fromTask(ad));
            put(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), ad.getTrackingUrl());
        }};
        EventTracker.track(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), params);
    }
    public AdTrackingManager(Context context) {
        this.loader = new ActionRouter(context, this.callbackRelay);
    }
}
