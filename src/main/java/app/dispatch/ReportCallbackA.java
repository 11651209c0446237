package app.dispatch;

import app.model.Counter;
import app.model.Offer;

/**
 * Callback that forwards each counter and offer result to AdRequestDispatcher.sendRequest,
 * together with the dispatcher it was built with.
 */
public final class ReportCallbackA implements AdRequestDispatcher.Callback {
    public final AdRequestDispatcher holder;

    public ReportCallbackA(AdRequestDispatcher holder) {
        this.holder = holder;
    }

    @Override
    public final void onResult(Counter counter, Offer offer) {
        AdRequestDispatcher.sendRequest(this.holder, counter, offer);
    }
}
