package app.http;

public final class CallRequest extends BoxWidget {
    public CallRequest(HttpRequest req) throws Exception {
        super(req);
    }
}
