// Stand-in for the URI router library's handler (not served by any registry): a handler takes the requests it
// matches and answers through the callback; the others go on to the next handler.
package mi;

public abstract class RouteHandler {

    public abstract boolean matches(RouteBuilder request);

    public abstract void handleRequest(RouteBuilder request, RouteCallback callback);

    public void handle(RouteBuilder request, RouteCallback callback) {
        if (matches(request)) {
            handleRequest(request, callback);
        } else {
            callback.next();
        }
    }
}
