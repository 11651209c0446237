package app.dispatch;

import app.crypto.AppUtils;
import app.model.Counter;
import app.model.Offer;
import app.report.ClickOfferData;
import app.request.RequestMessage;
import app.integrity.AdTracker;
import app.util.EmptyUtils;

/**
 * On each result, builds a type-27 request that carries the click id and offer id and is addressed
 * with the offer's tracking URL. It sends the request through AdTracker with a RequestCallbacks
 * bound to the same dispatcher, counter and offer.
 */
public final class ReportCallbackC implements AdRequestDispatcher.Callback {
    public final AdRequestDispatcher holder;

    public ReportCallbackC(AdRequestDispatcher holder) {
        this.holder = holder;
    }

    @Override
    public final void onResult(Counter counter, Offer offer) {
        AdRequestDispatcher dispatcher = this.holder;
        dispatcher.getClass();
        boolean empty = !EmptyUtils.isEmptyMap(null);
        if (empty) {
            AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            throw null;
        }
        String clickId = offer.getClickId();
        String offerId = offer.getOfferId();
        // ClickOfferData takes the click id first and then the offer id, which is the reverse of
        // OfferClickData in ReportCallbackB.
        ClickOfferData payloadData = new ClickOfferData(clickId, offerId);
        RequestMessage.Builder builder = new RequestMessage.Builder();
        builder.type = 27;
        builder.clickData = payloadData;
        RequestMessage message = AdRequestDispatcher.buildRequest(builder, offer.getTrackingUrl());
        AdTracker.send(message, new RequestCallbacks(dispatcher, counter, offer));
    }
}
