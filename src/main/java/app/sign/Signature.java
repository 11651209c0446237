package app.sign;

/** The signed data of the SDK's request type 29 (app.dispatch.ReportRequestCallback). */
public final class Signature {

    private Signature() {
    }

    /** The offer and the click the request is signed for. */
    public static final class Data {
        public final String offerId;
        public final String clickId;

        public Data(String offerId, String clickId) {
            this.offerId = offerId;
            this.clickId = clickId;
        }
    }
}
