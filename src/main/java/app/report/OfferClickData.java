package app.report;

/**
 * What the SDK's request type 25 carries (app.dispatch.ReportCallbackB puts it in the message's
 * offerData): the offer and the click that opened it.
 */
public final class OfferClickData {
    public final String offerId;
    public final String clickId;

    public OfferClickData(String offerId, String clickId) {
        this.offerId = offerId;
        this.clickId = clickId;
    }
}
