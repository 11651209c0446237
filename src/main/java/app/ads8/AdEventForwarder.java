/*
 * Handles a dispatched action by creating the shared RetryHandler on first use, then sending a
 * mode request whose response goes to a ResponseCallback that holds both that handler and the
 * caller's callback handler.
 */
package app.ads8;

import app.crypto.RequestUtils;
import net.report.ModePayload;
import request.RequestFactory;

public final class AdEventForwarder implements ActionDispatcher.ActionHandler {
    @Override
    public final void handle(final com.applovin.exoplayer2.a_2.n_2 callbackHandler) {
        // Double-checked creation: the outer check skips locking once the instance exists, and the
        // inner check under the class lock stops two threads that both saw null from each building
        // one.
        if (RetryHandler.instance == null) {
            synchronized (RetryHandler.class) {
                if (RetryHandler.instance == null) {
                    RetryHandler.instance = new RetryHandler();
                }
            }
        }
        RetryHandler aVar = RetryHandler.instance;
        aVar.getClass();
        RequestUtils.dispatch(new RequestFactory(), new ModePayload(0), new ResponseCallback(aVar, callbackHandler));
    }
}
