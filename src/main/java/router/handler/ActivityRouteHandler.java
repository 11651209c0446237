/*
 * Route handler that opens a fixed activity by class name. createIntent builds an intent for that
 * class under the request's context, and the base class fills in the data and dispatches it.
 */
package router.handler;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import mi.RouteBuilder;

public final class ActivityRouteHandler extends IntentRouteHandler {
    @NonNull
    public final String className;

    public ActivityRouteHandler(@NonNull final String className) {
        if (TextUtils.isEmpty(className)) {
        }
        this.className = className;
    }

    @Override
    @NonNull
    public Intent createIntent(@NonNull final RouteBuilder route) {
        // The request's context names the package, so this intent is always explicit.
        return new Intent().setClassName(route.context, className);
    }

    @Override
    public String toString() {
        // Text used when the handler is printed, e.g. ActivityHandler (MainActivity).
        final StringBuilder sb = new StringBuilder();
        sb.append("ActivityHandler (");
        sb.append(className);
        sb.append(")");
        return sb.toString();
    }
}
