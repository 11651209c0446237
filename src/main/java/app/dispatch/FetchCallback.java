/*
 * Turns an offer into a tracking request of type 9 that carries the offer id and prop and targets
 * the offer's tracking URL. It sends the request through AdTracker, with an AdRequestCallback
 * bound to the same dispatcher, counter and offer.
 */
package app.dispatch;

import app.request.RequestMessage;
import app.model.Counter;
import app.model.Offer;
import app.request.ReportPayload;
import app.integrity.AdTracker;

/**
 * 构建并发送请求的回调
 */
public final class FetchCallback implements AdRequestDispatcher.Callback {
    public final AdRequestDispatcher owner;

    public FetchCallback(AdRequestDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Counter counter, Offer info) {
        AdRequestDispatcher requestHandler = owner;

        ReportPayload.Builder builder = new ReportPayload.Builder();
        builder.offerId = info.getOfferId();
        builder.prop = info.getProp();

        RequestMessage.Builder requestMsgBuilder = new RequestMessage.Builder();
        // Type 9 is the code this request is sent under. AdRequestDispatcher.buildRequest adds the
        // offer's tracking URL.
        requestMsgBuilder.type = 9;
        requestMsgBuilder.data = builder;
        RequestMessage requestMessage = AdRequestDispatcher.buildRequest(requestMsgBuilder, info.getTrackingUrl());

        AdRequestCallback callback = new AdRequestCallback(requestHandler, counter, info);
        AdTracker.send(requestMessage, callback);
    }
}
