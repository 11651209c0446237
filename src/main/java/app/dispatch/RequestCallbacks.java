package app.dispatch;

import app.callback.EventSink;
import app.callback.ItemCallback;
import app.event.AdEvent;
import app.model.Counter;
import app.model.Offer;
import app.result.EmptyResult;

public final class RequestCallbacks implements ItemCallback {
    public final AdRequestDispatcher owner;
    public final Counter source;
    public final Offer item;
    public final EventSink listener;

    public RequestCallbacks(AdRequestDispatcher dispatcher, Counter counter, Offer item) {
        this.owner = dispatcher;
        this.source = counter;
        this.item = item;
        this.listener = null;
    }

    @Override
    public final void onResult(EmptyResult result) {
        AdRequestDispatcher.notifyFailure(this.owner, this.source, this.item, this.listener);
    }

    @Override
    public final void onError(AdEvent adEvent) {
        AdRequestDispatcher.notifySuccess(this.owner, this.source, this.item, adEvent, this.listener);
    }
}
