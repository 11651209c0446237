package app.http;

/**
 * Runs one queued request (HttpRequest.RequestBuilder.enqueue) on a worker thread and hands the
 * response, or the failure, to the request's callback.
 */
public final class CardPressCallback implements Runnable {
    public final HttpRequest request;
    public CallRequest client;

    public CardPressCallback(HttpRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        HttpRequest.Callback callback = request.callback;
        try {
            HttpResponse response = client.fetcher.execute(request);
            if (callback != null) {
                if (response != null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError2("no response from " + request.url);
                }
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError2(e.getMessage());
            }
        }
    }
}
