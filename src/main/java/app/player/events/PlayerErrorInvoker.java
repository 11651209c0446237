package app.player.events;

import media.util.Provider2;

public final class PlayerErrorInvoker implements Provider2.Observer2 {

    public final int kind;

    @Override // media.util.Provider2.Observer2
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) obj).onRendererReady();
                return;
            default:
                ((AnalyticsListener) obj).onLoadCompleted();
                return;
        }
    }

    public PlayerErrorInvoker(AnalyticsListener.EventTime eventTime, Exception error, int i) {
        this.kind = i;
    }
}
