/*
 * Forwards each counter and offer result straight to AdRequestDispatcher.sendRequest for the
 * owning dispatcher, without inspecting it.
 */
package app.dispatch;

import app.model.Counter;
import app.model.Offer;

/**
 * 转发请求的回调
 */
public final class RefreshCallback implements AdRequestDispatcher.Callback {
    public final AdRequestDispatcher owner;

    public RefreshCallback(AdRequestDispatcher request) {
        this.owner = request;
    }

    @Override
    public final void onResult(Counter counter, Offer task) {
        AdRequestDispatcher.sendRequest(this.owner, counter, task);
    }
}
