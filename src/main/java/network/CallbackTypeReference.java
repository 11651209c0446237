package network;

/** The result type of an async request, carrying the callback its result goes to. */
public final class CallbackTypeReference implements TypeReference<HttpResult> {
    public final RequestCallback2 callback;

    public CallbackTypeReference(RequestCallback2 callback) {
        this.callback = callback;
    }
}
