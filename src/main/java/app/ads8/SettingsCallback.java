package app.ads8;

import net.report.TokenPayload;
import request.RequestFactory;
import support.DispatchCallback;

public final class SettingsCallback implements ActionDispatcher.ActionHandler {
    @Override
    public final void handle(final com.applovin.exoplayer2.a_2.n_2 callbackHandler) {
        if (RetrySender.instance == null) {
            synchronized (RetrySender.class) {
                if (RetrySender.instance == null) {
                    RetrySender.instance = new RetrySender();
                }
            }
        }
        RetrySender iVar = RetrySender.instance;
        iVar.getClass();
        ml.z_2.o0(new RequestFactory(), new TokenPayload(), new DispatchCallback(iVar, callbackHandler, 1));
    }
}
