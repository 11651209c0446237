/*
 * Callback interface that hands one Offer result to its implementer.
 */
package app.ui;

import app.model.Offer;

public interface EventListener {
    void onResult(Offer offers);
}
