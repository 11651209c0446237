package app.request;

/** The sign-in (check-in) submission that a RequestMessage of type 10 carries (app.ui.EarnFragment). */
public final class SignInRequest {

    private SignInRequest() {
    }

    /** The body: the check-in offer and the click it was opened with. */
    public static final class Body {
        public String offerId;
        public String clickId;
    }
}
