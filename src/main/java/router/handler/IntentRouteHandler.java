/*
 * Base route handler that turns a request into an Intent and reports the dispatch result through
 * the callback; subclasses only supply createIntent.
 */
package router.handler;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.event.EventDispatcher;
import mi.RouteBuilder;
import mi.RouteCallback;
import mi.RouteHandler;

public abstract class IntentRouteHandler extends RouteHandler {

    @Override
    public final void handleRequest(@NonNull RouteBuilder route, @NonNull RouteCallback callback) {
        Intent intent = createIntent(route);
        // An intent without a target component is refused with code 500 before anything is
        // dispatched.
        if (intent == null || intent.getComponent() == null) {
            callback.respond(500);
            return;
        }

        intent.setData(route.uri);

        // The request's from value is copied as an int extra only when present.
        Integer from = (Integer) route.get(null, Integer.class, "com.sankuai.waimai.router.from");
        if (from != null) {
            intent.putExtra("com.sankuai.waimai.router.from", from.intValue());
        }

        Boolean limitPackage = Boolean.TRUE;
        // Store the flag only if the request does not carry one yet.
        synchronized (route) {
            if (limitPackage != null && !route.fields.containsKey("com.sankuai.waimai.router.activity.limit_package")) {
                route.fields.put("com.sankuai.waimai.router.activity.limit_package", limitPackage);
            }
        }
        // The dispatcher's result code becomes the response.
        callback.respond(EventDispatcher.handler.onIntent(intent, route));
    }

    @NonNull
    public abstract Intent createIntent(@NonNull RouteBuilder route);

    @Override
    public final boolean matches(@NonNull RouteBuilder route) {
        return true;
    }
}
