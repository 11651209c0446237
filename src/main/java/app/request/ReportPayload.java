package app.request;

/** The bodies of the SDK's report requests that a RequestMessage carries. */
public final class ReportPayload {

    private ReportPayload() {
    }

    /** The offer report (request type 9; app.dispatch.FetchCallback): the offer and its prop. */
    public static final class Builder {
        public String offerId;
        public String prop;
    }

    /** The user's session upload (request type 13; app.dispatch.StatsUploader). */
    public static final class UserBody {
        public String userId;
        public String sessionId;
        public String token;
    }
}
