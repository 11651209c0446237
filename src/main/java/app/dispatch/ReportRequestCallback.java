/*
 * On each result, builds a type-29 RequestMessage whose data is a Signature.Data made from the
 * offer's id and click id, and sends it through AdTracker as a request built from the offer's
 * tracking URL.
 */
package app.dispatch;

import app.integrity.AdTracker;
import app.model.Counter;
import app.model.Offer;
import app.request.RequestMessage;
import app.sign.Signature;

public final class ReportRequestCallback implements AdRequestDispatcher.Callback {

    public final AdRequestDispatcher outer;

    public ReportRequestCallback(AdRequestDispatcher ctx) {
        outer = ctx;
    }

    @Override
    public final void onResult(Counter counter, Offer offer) {
        AdRequestDispatcher dispatcher = outer;
        String offerId = offer.getOfferId();
        String clickId = offer.getClickId();
        Signature.Data data = new Signature.Data(offerId, clickId);
        RequestMessage.Builder builder = new RequestMessage.Builder();
        builder.type = 29;
        builder.data = data;
        // The response goes to a RequestCallbacks bound to the same dispatcher, counter and offer.
        AdTracker.send(AdRequestDispatcher.buildRequest(builder, offer.getTrackingUrl()),
                new RequestCallbacks(dispatcher, counter, offer));
    }

}
