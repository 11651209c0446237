package app.ui;

import app.model.Offer;

/** A handler of an offer chosen from app.ui.Registry's factories (DeepLinkHandler, DefaultHandler). */
public interface ResultCallback4 {
    void onResult(Offer offer);
}
