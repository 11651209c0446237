/*
 * Router listener that writes failures to the debug log under the tag "router", with the request
 * URI and result code. Successes are only null-checked. One shared instance is exposed as
 * defaultInstance.
 */
package app.di;

import android.util.Log;

import mi.RouteBuilder;
import mi.RouterListener;

import kotlin.jvm.internal.Intrinsics;

public final class RouterLogListener implements RouterListener {
    public static final RouterLogListener defaultInstance = new RouterLogListener();

    @Override
    public final void onError(final RouteBuilder routeBuilder, final int resultCode) {
        Intrinsics.checkNotNullParameter(routeBuilder, "request");
        // Log.d is debug level, so these lines may be filtered out in release log views.
        Log.d("router", "====onError " + routeBuilder.uri + " ===resultCode: " + resultCode);
    }

    @Override
    public final void onSuccess(final RouteBuilder routeBuilder) {
        Intrinsics.checkNotNullParameter(routeBuilder, "request");
    }
}
