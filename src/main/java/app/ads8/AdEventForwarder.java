package app.ads8;

import net.report.ModePayload;
import request.RequestFactory;

public final class AdEventForwarder implements ActionDispatcher.ActionHandler {
    @Override
    public final void handle(final com.applovin.exoplayer2.a_2.n_2 callbackHandler) {
        if (RetryHandler.instance == null) {
            synchronized (RetryHandler.class) {
                if (RetryHandler.instance == null) {
                    RetryHandler.instance = new RetryHandler();
                }
            }
        }
        RetryHandler aVar = RetryHandler.instance;
        aVar.getClass();
        ml.z_2.p0(new RequestFactory(), new ModePayload(0), new ResponseCallback(aVar, callbackHandler));
    }
}
