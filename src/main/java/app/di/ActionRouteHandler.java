/*
 * Routes request URIs whose path starts with "/bt" and turns their query parameters into calls on
 * an injected AdManager, then answers the callback with 200 or 500. matches picks the requests,
 * and handleRequest reads "type" and "action". With no type, a fixed table of action names maps to
 * requestPermission, to setConfig with a preset OpenPage, or to onAttach. With type "window" or
 * "page", the action string is passed through as the target. The btyw field must be set before any
 * request arrives, because getService throws otherwise and that exception becomes a 500 response.
 */
package app.di;

import kotlin.Unit;

import android.content.Context;

import app.ads9.AdManager;
import app.ads9.OpenPage;
import app.ads9.WealthSource;

import kotlin.jvm.functions.Function1;

import mi.RouteBuilder;
import mi.RouteCallback;
import mi.RouteHandler;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class ActionRouteHandler extends RouteHandler {
    /**
     * Filled from outside by field injection and read only through getService, which throws while
     * it is still null.
     */
    public AdManager btyw;

    @Override
    public final void handleRequest(RouteBuilder request, RouteCallback callback) {
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(callback, "callback");
        try {
            // A missing or empty "type" selects the fixed-action table, and any other value
            // selects the generic branch. For example, /bt?action=invite calls
            // setConfig(OpenPage.getInvite()) and answers 200, while /bt?action=unknown answers
            // 500.
            String type = request.uri.getQueryParameter("type");
            // Stays false for a missing action or an unlisted action name, and that turns into the
            // 500 at the end.
            boolean handled = false;
            if (type == null || type.length() == 0) {
                // Without a type, the action itself names a fixed target
                String action = request.uri.getQueryParameter("action");
                if (action != null) {
                    // A String switch compares with equals, so matching is case-sensitive:
                    // "checkIn" matches but "checkin" falls to default.
                    switch (action) {
                        case "sheepsheep": {
                            final AdManager adManager = getService();
                            // The callback's result is unwrapped and then dropped, and handled is
                            // set right after, so the response code does not depend on how the
                            // permission request turns out.
                            adManager.requestPermission(WealthSource.W_ACTIVITY, "sheepsheep", new Function1() {
                                // The callback unboxes its kotlin.Result argument and returns Unit.
                                @Override
                                public final Object invoke(final Object o) {
                                    app.coroutines.JavaBridges.unboxResult(o);
                                    return Unit.INSTANCE;
                                }
                            });
                            handled = true;
                            break;
                        }
                        case "invite": {
                            final AdManager adManager6 = getService();
                            adManager6.setConfig(OpenPage.getInvite());
                            handled = true;
                            break;
                        }
                        case "withdraw": {
                            final AdManager adManager11 = getService();
                            adManager11.setConfig(OpenPage.getWithdraw());
                            handled = true;
                            break;
                        }
                        case "slot-machine": {
                            final AdManager adManager8 = getService();
                            adManager8.requestPermission(WealthSource.W_ACTIVITY, "slot-machine", new Function1() {
                                @Override
                                public final Object invoke(final Object o) {
                                    app.coroutines.JavaBridges.unboxResult(o);
                                    return Unit.INSTANCE;
                                }
                            });
                            handled = true;
                            break;
                        }
                        case "inviteAmount": {
                            final AdManager adManager10 = getService();
                            adManager10.setConfig(OpenPage.getInviteAmount());
                            handled = true;
                            break;
                        }
                        case "turntable": {
                            final AdManager adManager2 = getService();
                            adManager2.requestPermission(WealthSource.W_ACTIVITY, "turntable", new Function1() {
                                @Override
                                public final Object invoke(final Object o) {
                                    app.coroutines.JavaBridges.unboxResult(o);
                                    return Unit.INSTANCE;
                                }
                            });
                            handled = true;
                            break;
                        }
                        case "faqs": {
                            final AdManager adManager9 = getService();
                            adManager9.setConfig(OpenPage.getFaqs());
                            handled = true;
                            break;
                        }
                        case "shop": {
                            final AdManager adManager12 = getService();
                            adManager12.setConfig(OpenPage.getShop());
                            handled = true;
                            break;
                        }
                        // Unlike the other cases, this one opens no page and passes the request's
                        // Context to onAttach. A null context fails the check below and ends as a
                        // 500.
                        case "addev": {
                            final AdManager adManager3 = getService();
                            final Context context = request.context;
                            Intrinsics.checkNotNullExpressionValue(context, "request.context");
                            adManager3.onAttach(context);
                            handled = true;
                            break;
                        }
                        case "taskAmount": {
                            final AdManager adManager4 = getService();
                            adManager4.setConfig(OpenPage.getTaskAmount());
                            handled = true;
                            break;
                        }
                        case "checkIn": {
                            final AdManager adManager5 = getService();
                            adManager5.setConfig(OpenPage.getCheckIn());
                            handled = true;
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                }
            } else {
                // With a type, the action names the window or page to open
                String action = request.uri.getQueryParameter("action");
                // With a type present, a missing or empty action leaves handled false. A non-empty
                // action with a type other than "window" or "page" still sets handled, so it
                // answers 200 without calling the manager.
                if (action != null && action.length() != 0) {
                    if (Intrinsics.areEqual(type, "window")) {
                        final AdManager adManager = getService();
                        adManager.requestPermission(WealthSource.W_ACTIVITY, action, new Function1() {
                            @Override
                            public final Object invoke(final Object o) {
                                app.coroutines.JavaBridges.unboxResult(o);
                                return Unit.INSTANCE;
                            }
                        });
                    } else if (Intrinsics.areEqual(type, "page")) {
                        // "fixed" defaults to "0", and only the exact string "1" becomes true
                        // below; for example, fixed=true yields false.
                        String fixed = request.uri.getQueryParameter("fixed");
                        if (fixed == null) {
                            fixed = "0";
                        }
                        String active = request.uri.getQueryParameter("active");
                        if (active == null) {
                            active = "";
                        }
                        final AdManager adManager = getService();
                        final boolean areEqual = Intrinsics.areEqual(fixed, "1");
                        // Arguments are the action as page name, the active value (empty if
                        // absent), the fixed flag, and a constant 1.
                        final OpenPage.Page params = new OpenPage.Page(action, active, areEqual, 1);
                        adManager.setConfig(new OpenPage(params));
                    }
                    handled = true;
                }
            }
            callback.respond(handled ? 200 : 500);
        }
        catch (Exception ex) {
            // Any Exception here, including the uninitialized-property error from getService, is
            // reported as 500 rather than propagated.
            callback.respond(500);
        }
    }

    @Override
    public final boolean matches(final RouteBuilder routeBuilder) {
        Intrinsics.checkNotNullParameter(routeBuilder, "request");
        final String path = routeBuilder.uri.getPath();
        boolean result;
        if (path != null) {
            result = StringsKt.startsWith(path, "/bt", false);
        }
        else {
            result = false;
        }
        return result;
    }

    /**
     * throwUninitializedPropertyAccessException always throws, so the following throw is never
     * reached; it only ends the branch so no return value is needed there.
     */
    public final AdManager getService() {
        final AdManager btyw = this.btyw;
        if (btyw == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btyw");
            throw null;
        }
        return btyw;
    }
}
