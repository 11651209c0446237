/*
 * Bridges an ItemCallback reply for one offer back to AdRequestDispatcher: a result is passed to
 * notifyFailure and an error event to notifySuccess, each with the dispatcher, counter and offer
 * captured at construction.
 */
package app.dispatch;

import app.callback.EventSink;
import app.callback.ItemCallback;
import app.event.AdEvent;
import app.model.Counter;
import app.model.Offer;
import app.result.EmptyResult;

public final class AdRequestCallback implements ItemCallback {
    public final AdRequestDispatcher dispatcher;
    public final Counter request;
    public final Offer event;
    public final EventSink listenerRef;

    public AdRequestCallback(AdRequestDispatcher dispatcher, Counter request, Offer event) {
        this.dispatcher = dispatcher;
        this.request = request;
        this.event = event;
        // Left null, so both notify methods skip their direct-sink branch and reach only the
        // listeners held by AdCacheManager.
        this.listenerRef = null;
    }

    @Override
    public final void onResult(EmptyResult result) {
        AdRequestDispatcher.notifyFailure(this.dispatcher, this.request, this.event, this.listenerRef);
    }

    @Override
    public final void onError(AdEvent data) {
        AdRequestDispatcher.notifySuccess(this.dispatcher, this.request, this.event, data, this.listenerRef);
    }
}
