package app.report;

/**
 * What the SDK's request type 27 carries (app.dispatch.ReportCallbackC puts it in the message's
 * clickData): the click and the offer it opened.
 */
public final class ClickOfferData {
    public final String clickId;
    public final String offerId;

    public ClickOfferData(String clickId, String offerId) {
        this.clickId = clickId;
        this.offerId = offerId;
    }
}
