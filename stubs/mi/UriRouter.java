// Stand-in for the URI router library's root (not served by any registry): the handlers registered for a path
// are asked first, then the global ones in the order added; the first that responds ends the request, 200 is a
// success and any other code an error, both told to the listener. No handler answering is a 404.
package mi;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UriRouter {
    public final Context context;
    private final HashMap<String, RouteHandler> pathHandlers = new HashMap<>();
    private final List<RouteHandler> handlers = new ArrayList<>();
    private RouterListener listener;

    public UriRouter(Context context) {
        this.context = context;
    }

    public void register(String path, RouteHandler handler) {
        pathHandlers.put(withSlash(path), handler);
    }

    public void addHandler(RouteHandler handler) {
        handlers.add(handler);
    }

    public void setListener(RouterListener listener) {
        this.listener = listener;
    }

    public void start(final RouteBuilder request) {
        final List<RouteHandler> chain = new ArrayList<>();
        RouteHandler byPath = pathHandlers.get(withSlash(request.uri.getPath()));
        if (byPath != null) {
            chain.add(byPath);
        }
        chain.addAll(handlers);
        new RouteCallback() {
            int index = 0;

            @Override
            public void next() {
                if (index < chain.size()) {
                    chain.get(index++).handle(request, this);
                } else {
                    respond(404);
                }
            }

            @Override
            public void respond(int code) {
                if (listener == null) {
                    return;
                }
                if (code == 200) {
                    listener.onSuccess(request);
                } else {
                    listener.onError(request, code);
                }
            }
        }.next();
    }

    /** Paths are matched with a leading slash, as the library's page table keeps them ("search" is "/search"). */
    private static String withSlash(String path) {
        return path == null || path.startsWith("/") ? path : "/" + path;
    }

    public void open(RouteBuilder request) {
        start(request);
    }

    public void navigate(RouteBuilder request) {
        start(request);
    }

    public void route(RouteBuilder request) {
        start(request);
    }
}
