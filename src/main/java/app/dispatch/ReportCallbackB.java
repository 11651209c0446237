package app.dispatch;

import app.crypto.AppUtils;
import app.model.Counter;
import app.model.Offer;
import app.report.OfferClickData;
import app.request.RequestMessage;
import app.integrity.AdTracker;
import app.util.EmptyUtils;

/**
 * On each result, builds a type-25 request that carries the offer's id and click id and is
 * addressed with the offer's tracking URL. It sends the request through AdTracker with a
 * RequestCallbacks bound to the same dispatcher, counter and offer.
 */
public final class ReportCallbackB implements AdRequestDispatcher.Callback {
    public final AdRequestDispatcher holder;

    public ReportCallbackB(AdRequestDispatcher holder) {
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
        String offerId = offer.getOfferId();
        String clickId = offer.getClickId();
        // OfferClickData takes the offer id first and then the click id; ReportCallbackC passes
        // the two to ClickOfferData in the opposite order.
        OfferClickData version12Data = new OfferClickData(offerId, clickId);
        RequestMessage.Builder builder = new RequestMessage.Builder();
        builder.type = 25;
        builder.offerData = version12Data;
        RequestMessage message = AdRequestDispatcher.buildRequest(builder, offer.getTrackingUrl());
        AdTracker.send(message, new RequestCallbacks(dispatcher, counter, offer));
    }
}
