/*
 * Receives batches of loaded offers with a loadMore flag, plus a separate onDone signal.
 */
package app.callback;

import app.model.Offer;

import java.util.List;

public interface ListCallback {

    void onLoaded(List<Offer> offers, boolean loadMore);

    void onDone();
}
