package app.ad;

import app.result.EmptyResult;

/** A popup ad of the SDK's reply (app.context.ResponseHandler): the position it shows at. */
public final class PopupAd extends EmptyResult {
    public int index;

    public void setIndex(int index) {
        this.index = index;
    }
}
