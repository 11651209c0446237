package app.dispatch;

import app.crypto.AppUtils;
import app.model.Counter;
import app.model.Offer;
import app.payload.StatusPayload;
import app.request.RequestMessage;
import app.integrity.AdTracker;
import app.util.EmptyUtils;

/**
 * On each result, builds a type-12 status request with a StatusPayload of 0, addressed with the
 * offer's tracking URL, and sends it through AdTracker.
 */
public final class ReportCallbackD implements AdRequestDispatcher.Callback {
    public final AdRequestDispatcher holder;

    public ReportCallbackD(AdRequestDispatcher holder) {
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
        StatusPayload payloadData = new StatusPayload(0);
        RequestMessage.Builder builder = new RequestMessage.Builder();
        builder.type = 12;
        builder.statusData = payloadData;
        RequestMessage message = AdRequestDispatcher.buildRequest(builder, offer.getTrackingUrl());
        // Unlike the request callbacks in ReportCallbackB and C, RetryCallback also receives the
        // built message.
        AdTracker.send(message, new RetryCallback(dispatcher, counter, offer, message));
    }
}
