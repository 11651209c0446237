package app.ads8;

import android.content.Context;

import app.model.Campaign;

/**
 * The SDK start that AdManager defers while no Activity exists (ActivityLifecycleTracker runs it when one is
 * resumed): the same start AdManager makes at once when an Activity is there.
 */
public final class StartAction implements Runnable {
    public final EventHandler handler;
    public final Context context;
    public final Campaign campaign;

    public StartAction(EventHandler handler, Context context, Campaign campaign) {
        this.handler = handler;
        this.context = context;
        this.campaign = campaign;
    }

    @Override
    public final void run() {
        RetrySender.createInstance(context, EventHandler.buildRequest(campaign), handler);
    }
}
