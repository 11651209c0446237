/*
 * Adapts AdRequestDispatcher.Callback so each result, a counter with its offer, is handed straight
 * on to AdRequestDispatcher.sendRequest together with the dispatcher given at construction.
 */
package app.dispatch;

import app.model.Counter;
import app.model.Offer;

public final class ChainCallback implements AdRequestDispatcher.Callback {

    public final AdRequestDispatcher outer;

    public ChainCallback(AdRequestDispatcher ctx) {
        outer = ctx;
    }

    @Override
    public final void onResult(Counter counter, Offer offer) {
        AdRequestDispatcher.sendRequest(this.outer, counter, offer);
    }
}
