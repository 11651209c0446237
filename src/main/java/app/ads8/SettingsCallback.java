/*
 * Creates the shared RetrySender on first use with double-checked locking, then fetches settings
 * with a token payload. The sender and the caller's handler are wrapped in a ResponseCallback.
 */
package app.ads8;

import net.report.TokenPayload;
import request.RequestFactory;
import app.support.ResponseCallback;
import app.crypto.RequestUtils;

public final class SettingsCallback implements ActionDispatcher.ActionHandler {
    @Override
    public final void handle(final com.applovin.exoplayer2.a_2.n_2 callbackHandler) {
        // The inner check under the class lock stops two threads that both saw null from each
        // creating a sender.
        if (RetrySender.instance == null) {
            synchronized (RetrySender.class) {
                if (RetrySender.instance == null) {
                    RetrySender.instance = new RetrySender();
                }
            }
        }
        RetrySender iVar = RetrySender.instance;
        iVar.getClass();
        RequestUtils.fetchSettings(new RequestFactory(), new TokenPayload(), new ResponseCallback(iVar, callbackHandler, 1));
    }
}
