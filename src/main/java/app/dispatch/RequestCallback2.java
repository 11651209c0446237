/*
 * Routes like AdRequestCallback: an ItemCallback result goes to AdRequestDispatcher.notifyFailure
 * and an error event to notifySuccess, with the dispatcher, counter and offer captured when
 * created.
 */
package app.dispatch;

import app.callback.EventSink;
import app.callback.ItemCallback;
import app.event.AdEvent;
import app.model.Counter;
import app.model.Offer;
import app.result.EmptyResult;

public final class RequestCallback2 implements ItemCallback {
    public final AdRequestDispatcher dispatcher;
    public final Counter request;
    public final Offer event;
    public final EventSink listenerRef;

    public RequestCallback2(AdRequestDispatcher dispatcher, Counter request, Offer event) {
        this.dispatcher = dispatcher;
        this.request = request;
        this.event = event;
        // Always null, so either path notifies only the AdCacheManager listeners.
        this.listenerRef = null;
    }

    @Override
    public final void onResult(EmptyResult result) {
        AdRequestDispatcher.notifyFailure(
                dispatcher,
                request,
                event,
                listenerRef
        );
    }

    @Override
    public final void onError(AdEvent data) {
        AdRequestDispatcher.notifySuccess(
                dispatcher,
                request,
                event,
                data,
                listenerRef
        );
    }
}
