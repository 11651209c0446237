/*
 * Handles the reply to an auth check for an offer and passes it to AdRequestDispatcher. A missing
 * or unauthorised AuthResult, and any error, go to notifySuccess with an AdEvent. An authorised
 * result goes to notifyFailure.
 */
package app.dispatch;

import app.ad.AuthResult;
import app.result.EmptyResult;
import app.callback.EventSink;
import app.callback.ItemCallback;
import app.crypto.AppUtils;
import app.event.AdEvent;
import app.request.RequestMessage;
import app.model.Counter;
import app.model.Offer;

/**
 * 鉴权结果回调，用于处理失败通知
 */
public final class RetryCallback implements ItemCallback {
    public final Counter counter;
    public final AdRequestDispatcher dispatcher;
    public final Offer offer;
    public final EventSink listener;
    public final RequestMessage message;

    public RetryCallback(AdRequestDispatcher adRequestDispatcher, Counter counter2, Offer offer2, RequestMessage requestMessage) {
        this.dispatcher = adRequestDispatcher;
        this.counter = counter2;
        this.offer = offer2;
        this.message = requestMessage;
        // The listener is always null here, so notifySuccess and notifyFailure always receive a
        // null EventSink from this class.
        this.listener = null;
    }

    @Override
    public final void onResult(EmptyResult result) {
        AuthResult pageData = (AuthResult) result.getData(AuthResult.class);
        // A reply that fails to parse as AuthResult counts the same as isAuth() returning false.
        // Both build an AdEvent with the message's type and a message from AppUtils.xorDecrypt.
        if (pageData == null || !pageData.isAuth()) {
            AdRequestDispatcher.notifySuccess(this.dispatcher, this.counter, this.offer, new AdEvent(this.message.type, AppUtils.xorDecrypt(new byte[]{}, new byte[]{})), this.listener);
        } else {
            AdRequestDispatcher.notifyFailure(this.dispatcher, this.counter, this.offer, this.listener);
        }
    }

    @Override
    public final void onError(AdEvent adEvent) {
        // Passes the received AdEvent through unchanged, where onResult would build a new one.
        AdRequestDispatcher.notifySuccess(this.dispatcher, this.counter, this.offer, adEvent, this.listener);
    }
}
